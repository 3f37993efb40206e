// Stand-in for the location SDK: it scans no Wi-Fi here, so the list is empty.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.ArrayList;
import java.util.List;

public final class WifiInfoProvider {
    private static final WifiInfoProvider INSTANCE = new WifiInfoProvider();
    private final List<LocDataDef.LocWifiInfo> wifis = new ArrayList<>();

    private WifiInfoProvider() {
    }

    public static WifiInfoProvider getInstance() {
        return INSTANCE;
    }

    public List<LocDataDef.LocWifiInfo> getWifiInfos() {
        return new ArrayList<>(wifis);
    }
}
