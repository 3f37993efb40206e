// Stand-in for the map SDK's language provider: the map language is the device's, as a BCP 47 tag
// such as "zh-CN".
package com.didi.sdk.map.hundredtenkdqhapn;

import java.util.Locale;

public final class hundredtenkdqhapn_2 {
    private static final hundredtenkdqhapn_2 INSTANCE = new hundredtenkdqhapn_2();

    private hundredtenkdqhapn_2() {
    }

    public static hundredtenkdqhapn_2 hundredtenkdqhapn() {
        return INSTANCE;
    }

    public String hundredtensxhjztqzc() {
        return Locale.getDefault().toLanguageTag();
    }
}
