// Stand-in for a Hummer JS context; the JS engine is a host that is not rebuilt. It logs the native components registered into it and the scripts it is asked to run.
package com.didi.hummer.context;

import android.util.Log;

public class hundredtenkdqhapn_2 {
    public void hundredtenkdqhapn(Object component) {
        Log.i("Hummer", "register " + component.getClass().getName());
    }

    public void hundredtenkdqhapn(String script, String fileName) {
        Log.i("Hummer", "evaluate " + fileName + " (" + script.length() + " chars)");
    }
}
