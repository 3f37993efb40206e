/*
 * Small Android helpers: the SDK level, byte-size formatting, short toasts on the application
 * context, and a host allowlist check. validateUrl reads the URL currently loaded in a WebView and
 * passes it to isTrustedUrl. isTrustedUrl rebuilds the static host list on each call and accepts a
 * host that equals an entry or ends with "." plus that entry.
 */
package com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebUtil {
    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * format double to string with two decimal places, rounding half up
     *
     * @return String
     */
    public static String formatDouble(double value) {
        // Concatenating with "" goes through Double.toString, so 1.005 is read as the text "1.005"
        // and rounds to 1.01, while new BigDecimal(1.005) would hold the binary value just below
        // it and give 1.00. NaN or Infinity makes this throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(value + "");
        BigDecimal result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // toPlainString avoids exponent notation and keeps trailing zeros, so 1.5 becomes "1.50".
        return result.toPlainString();
    }

    /**
     * Uses 1024-based units: 1023 gives "1023B" and 1536 gives "1.50KB". Negative sizes always
     * take the byte branch, so -5 gives "-5B".
     */
    public static String formatSize(long sizeByBytes) {
        double kb = sizeByBytes * 1.0 / 1024;
        if (kb < 1) {
            return sizeByBytes + "B";
        }

        double mb = sizeByBytes * 1.0 / 1024 / 1024;
        if (mb < 1) {
            return formatDouble(kb) + "KB";
        }

        double gb = sizeByBytes * 1.0 / 1024 / 1024 / 1024;
        if (gb < 1) {
            return formatDouble(mb) + "MB";
        }

        // GB is the largest unit, so 2 TiB gives "2048.00GB".
        return formatDouble(gb) + "GB";
    }

    public static void showToast(String text) {
        // Toast.makeText needs a thread with a Looper, so this is meant to be called from the main
        // thread.
        Toast.makeText(SwarmUtil.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only allow access to hosts on the whitelist, checked against the url now loaded, after any
     * redirect.
     *
     * @return true to allow, false to stop.
     */
    public static boolean validateUrl(WebView webView) {
        // A null WebView or a null URL yields false.
        if (webView != null) {
            // getUrl may return null. new URI(null) then throws inside isTrustedUrl, which ends in
            // false.
            String unsafeUrl = webView.getUrl();
            LogUtil.logInfo("validateUrl:" + unsafeUrl);
            if (isTrustedUrl(unsafeUrl)) {
                LogUtil.logInfo("validateUrl:true");
                return true;
            }
        }
        LogUtil.logInfo("validateUrl:false");
        return false;
    }

    /**
     * Reassigned by each buildWhitelist call. isTrustedUrl works through the reference that call
     * returns.
     */
    private static List<String> whitelist;

    // Rebuilt on every call; a host matches an entry itself or any of its subdomains
    private static List<String> buildWhitelist() {
        // A fresh list on every call, so entries never pile up across calls.
        whitelist = new ArrayList<>();
        whitelist.add("partner-auto.example");
        whitelist.add("cmbchina.com");
        whitelist.add("shared.bikeshare.example");
        whitelist.add("collect.example");
        whitelist.add("food-delivery.example");
        whitelist.add("mobility-cn.example");
        whitelist.add("lift-proxy.example");
        whitelist.add("mobility.example");
        whitelist.add("transit-h5.example");
        whitelist.add("partner-gateway.example");
        whitelist.add("wallet-service.example");
        whitelist.add("cycling.example");
        whitelist.add("commerce.example");
        whitelist.add("assets.example");
        whitelist.add("cab-cn.example");
        whitelist.add("cdn.carpool.example");
        whitelist.add("toll-service.example");
        whitelist.add("graph.qq.com");
        whitelist.add("config-test.corp-tech.example");
        whitelist.add("quickcab.example");
        whitelist.add("partner.bikeshare.example");
        whitelist.add("partner.bikeshare.example");
        whitelist.add("test-shared.bikeshare.example");
        whitelist.add("render-pre.alipay.com");
        whitelist.add("render.alipay.com");
        whitelist.add("research-host.example");
        whitelist.add("short.mobility-cn.example");
        whitelist.add("trial.corp-tech.example");
        whitelist.add("carpool.example");
        whitelist.add("funds-relay.example");
        whitelist.add("car-services.example");
        whitelist.add("corp-tech.example");
        whitelist.add("mini-program.example");
        whitelist.add("shuttle-bus.example");
        whitelist.add("insurance-partner.example");
        whitelist.add("zmxy.com.cn");
        return whitelist;
    }

    public static boolean isTrustedUrl(String unsafeUrl) {
        List<String> whitelist = buildWhitelist();
        for (String allowed : whitelist) {
            try {
                // The URL is parsed again for each entry, and the result is the same every time.
                // getHost leaves out the port and user info.
                URI oriUrl = new URI(unsafeUrl);
                String scheme = oriUrl.getScheme();
                if (scheme == null) {
                    oriUrl = new URI("http://" + unsafeUrl);
                }
                String host = oriUrl.getHost();
                if (TextUtils.isEmpty(host)) {
                    // A missing host ends the whole check at once, whatever entries are left.
                    return false;
                }
                // Both sides are lowercased so the comparison ignores case.
                allowed = allowed.toLowerCase();
                host = host.toLowerCase();
                if (host.endsWith("." + allowed) || host.equals(allowed)) {
                    return true;
                }
                // Skips the break below, so a parsed URL with no match moves on to the next entry.
                continue;
            } catch (Exception e) {

            }
            // Reached only after an exception, so a URL that fails to parse, null included, stops
            // the loop and returns false.
            break;
        }
        return false;
    }
}
