// Stand-in for the DiFace SDK's result callback.
package com.didichuxing.diface.listener;

import com.didichuxing.diface.core.DiFaceResult;

public interface DiFaceResultListener {

    void onResult(DiFaceResult result);
}
