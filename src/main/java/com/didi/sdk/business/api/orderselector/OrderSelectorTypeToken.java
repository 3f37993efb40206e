/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.didi.sdk.business.api.orderselector;

class OrderSelectorTypeToken {
}
