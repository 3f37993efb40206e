/*
 * Empty package-private class with no members, usable only inside this package.
 */
package com.didi.sdk.business.api.broadorder;

class FilterStub {
}
