/*
 * Returns false whenever anything is missing: no connectivity service, no active network, a
 * network still connecting, or a type other than Wi-Fi such as mobile data.
 */
package com.didi.speechsynthesizer.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is a connected Wi-Fi network.
 */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
