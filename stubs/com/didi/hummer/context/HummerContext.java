// Stand-in for a Hummer JS context; the JS engine is a host that is not rebuilt. It runs no JS: it logs the native components registered into it, the scripts it is asked to run and its pauses and resumes, and its root view is a plain container that no script fills.
package com.didi.hummer.context;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HummerContext {
    private final FrameLayout rootView;

    public HummerContext(Context context) {
        rootView = new FrameLayout(context);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public void register(Object component) {
        Log.i("Hummer", "register " + component.getClass().getName());
    }

    public void evaluateJavaScript(String script, String fileName) {
        Log.i("Hummer", "evaluate " + fileName + " (" + script.length() + " chars)");
    }

    public void onPause() {
        Log.i("Hummer", "pause");
    }

    public void onResume() {
        Log.i("Hummer", "resume");
    }
}
