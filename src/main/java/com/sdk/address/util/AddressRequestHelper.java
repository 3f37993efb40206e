/*
 * Checks that an address request parameter is complete, and decides whether it qualifies for
 * traffic reporting.
 */
package com.sdk.address.util;

import com.sdk.address.address.AddressCheckResult;
import com.sdk.poibase.AddressParam;

import java.util.Arrays;
import java.util.List;

public class AddressRequestHelper {

    /**
     * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException.
     */
    public static final List<String> EXCLUDED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    // 2: param missing, 5: current address missing, 8: target address missing, 1: ok
    public static AddressCheckResult checkAddressParam(AddressParam param) {
        // Checked in this order, so the first missing piece decides the code. With both addresses
        // null the result is 5, not 8.
        if (param == null) return new AddressCheckResult(2);
        if (param.currentAddress == null) return new AddressCheckResult(5);
        if (param.targetAddress == null) return new AddressCheckResult(8);
        return new AddressCheckResult(1);
    }

    public static boolean shouldShowTrafficReport(AddressParam param) {
        // Unlike checkAddressParam, a null param throws here.
        if (!param.isDisplayTrafficReport) return false;
        if (param.isGlobalRequest) return false;
        // The product id is compared as text, so 310 matches "310".
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) return false;
        if (!com.didi.sdk.map.hundredtenkdqhapn.LocaleCodeHolder.getInstance().getCurrentLang()
                .equals(AddressConstants.LOCALE_ZH_CN)) return false;
        return true;
    }
}
