// Stand-in for the address SDK's parameter check result.
package com.sdk.address.address;

public class AddressCheckResult {
    /** 1: ok, 2: no param, 5: no current address, 8: no target address. */
    public final int code;

    public AddressCheckResult(int code) {
        this.code = code;
    }
}
