// Stand-in for the login SDK's listeners.
package com.didi.unifylogin.listener;

import android.app.Activity;

public final class LoginListeners {

    private LoginListeners() {
    }

    /** Registered with the SDK for its login events. */
    public interface LoginListener {
    }

    public interface ModifyPhoneListener {
        void onSuccess(Activity activity);

        void onFailure();
    }

    public interface ModifyPasswordListener {
        void onSuccess(Activity activity);

        void onFailure();
    }
}
