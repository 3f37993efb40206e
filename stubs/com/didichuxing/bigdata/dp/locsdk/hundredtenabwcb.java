// Stand-in for the location SDK: it scans no Wi-Fi here, so the list is empty.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.ArrayList;
import java.util.List;

public final class hundredtenabwcb {
    private static final hundredtenabwcb INSTANCE = new hundredtenabwcb();
    private final List<LocDataDef.LocWifiInfo> wifis = new ArrayList<>();

    private hundredtenabwcb() {
    }

    public static hundredtenabwcb hundredtenkdqhapn() {
        return INSTANCE;
    }

    public List<LocDataDef.LocWifiInfo> hundredtenrxbeiynh() {
        return new ArrayList<>(wifis);
    }
}
