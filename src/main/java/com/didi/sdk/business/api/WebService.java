/*
 * Starts a view intent for a URL through one holder-created singleton. getInstance and instance
 * return the same object, and open and openWebPage both delegate to openUrl, so only openUrl
 * carries the launch logic.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL with an ACTION_VIEW intent, in a new task when the context is no activity.
 */
public final class WebService {

    private static final class Holder {
        static final WebService INSTANCE = new WebService();
    }

    public static WebService getInstance() {
        return Holder.INSTANCE;
    }

    public static WebService instance() {
        return Holder.INSTANCE;
    }

    private WebService() {
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from an application or service context needs
        // FLAG_ACTIVITY_NEW_TASK. An activity context launches into its own task instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void open(Context context, String url) {
        openUrl(context, url);
    }

    public void openWebPage(Context context, String url) {
        openUrl(context, url);
    }
}
