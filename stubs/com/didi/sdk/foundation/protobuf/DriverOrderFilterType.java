// Stand-in for the push protocol's order-filter type enum; the app names the type only.
package com.didi.sdk.foundation.protobuf;

public enum DriverOrderFilterType {
}
