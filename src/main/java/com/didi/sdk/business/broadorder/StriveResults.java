/*
 * A LiveData of strive results with a helper for forever-observers, because
 * LiveData.observeForever must be called on the main thread.
 */
package com.didi.sdk.business.broadorder;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;

/**
 * The strive results of broadcast orders, delivered on the main thread.
 */
final class StriveResults extends MutableLiveData<BroadOrderStriveResult> {

    /** Observes for good; from another thread the observer is added on the main thread. */
    void observeForeverOnMain(Observer<BroadOrderStriveResult> observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observeForever(observer);
        } else {
            // The posted registration runs later; only the latest value set before then reaches
            // the observer once it attaches.
            new Handler(Looper.getMainLooper()).post(() -> observeForever(observer));
        }
    }
}
