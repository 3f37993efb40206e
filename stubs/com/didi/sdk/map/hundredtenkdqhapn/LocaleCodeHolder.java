// Stand-in for the map SDK's language provider: the map language is the device's, as a BCP 47 tag
// such as "zh-CN".
package com.didi.sdk.map.hundredtenkdqhapn;

import java.util.Locale;

public final class LocaleCodeHolder {
    private static final LocaleCodeHolder INSTANCE = new LocaleCodeHolder();

    private LocaleCodeHolder() {
    }

    public static LocaleCodeHolder getInstance() {
        return INSTANCE;
    }

    public String getCurrentLang() {
        return Locale.getDefault().toLanguageTag();
    }
}
