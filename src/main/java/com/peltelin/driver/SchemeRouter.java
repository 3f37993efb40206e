/*
 * route ignores a null URI and sends http and https URIs to WebService. Any other scheme fires a
 * VIEW intent limited to this package; if nothing there matches, the failure is logged and route
 * returns normally.
 */
package com.peltelin.driver;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.WebService;

/**
 * Opens the screen of an app link: web links in the web container, any other link in the
 * activity of this app that handles it.
 */
public final class SchemeRouter {

    /**
     * The instance is built on the first getInstance call, and class initialization makes that
     * happen only once across threads.
     */
    private static final class Holder {
        static final SchemeRouter INSTANCE = new SchemeRouter();
    }

    public static SchemeRouter getInstance() {
        return Holder.INSTANCE;
    }

    private SchemeRouter() {
    }

    public void route(Uri uri) {
        if (uri == null) {
            return;
        }
        // Uses the application context, so route needs no activity; this is also why the intent
        // below adds FLAG_ACTIVITY_NEW_TASK.
        Context context = ContextProviderService.getInstance().getAppContext();
        String scheme = uri.getScheme();
        // The comparison is case-sensitive, so a scheme written as "HTTP" skips this branch.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            WebService.getInstance().openWebPage(context, uri.toString());
            return;
        }
        // setPackage keeps the intent inside this app, so a link that no activity here handles
        // throws ActivityNotFoundException instead of opening another app.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogService.getInstance().error("SchemeRouter", "no page for " + uri);
        }
    }
}
