// Stand-in for the login SDK's entry. Its answers come from the LoginStore account: a page opens as
// the stand-in login activity; a phone change takes the number set through the config API and
// succeeds only for a signed-in account with a new number; a password change succeeds only for a
// signed-in account.
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginApi {

    private static final InfoApi INFO = new InfoApi();
    private static final ActionApi ACTION = new ActionApi();
    private static final ConfigApi CONFIG = new ConfigApi();
    private static final CoreApi CORE = new CoreApi();

    private LoginApi() {
    }

    public static InfoApi getInfoApi() {
        return INFO;
    }

    public static ActionApi getActionApi() {
        return ACTION;
    }

    public static ConfigApi getConfigApi() {
        return CONFIG;
    }

    public static CoreApi getCoreApi() {
        return CORE;
    }

    public static final class InfoApi {
        /** The lowest system version the account's server asks for; none is known here. */
        public String getMinSys() {
            return "";
        }

        /** 1 signed in, 0 not. */
        public int getLoginStatus() {
            return isLoggedIn() ? 1 : 0;
        }

        public boolean isLoggedIn() {
            return !TextUtils.isEmpty(LoginStore.getInstance().getToken());
        }

        public void handleRegisterPhone(String phone) {
            LoginStore.getInstance().setPhone(phone);
        }

        public boolean hasLoginFlag(int flag) {
            return (LoginStore.getInstance().getFlags() & flag) != 0;
        }
    }

    public static final class ActionApi {
        public void startLogin(Context context) {
            openPage(context, 0);
        }

        public void pushLogin(Context context) {
            openPage(context, 0);
        }

        public void updatePhone(Context context, LoginListeners.ModifyPhoneListener listener) {
            String phone = CONFIG.phone;
            if (INFO.isLoggedIn() && !TextUtils.isEmpty(phone) && !phone.equals(LoginStore.getInstance().getPhone())) {
                LoginStore.getInstance().setPhone(phone);
                listener.onSuccess(context instanceof Activity ? (Activity) context : null);
            } else {
                listener.onFailure();
            }
        }

        public void updatePassword(Context context, LoginListeners.ModifyPasswordListener listener) {
            if (INFO.isLoggedIn()) {
                listener.onSuccess(context instanceof Activity ? (Activity) context : null);
            } else {
                listener.onFailure();
            }
        }

        public void openPage(Context context, int page) {
            Intent intent = new Intent(context, OneLoginActivity.class).putExtra("page", page);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final class ConfigApi {
        volatile String phone;

        public void setPhoneNumber(String phone) {
            this.phone = phone;
        }
    }

    public static final class CoreApi {
        private final List<LoginListeners.LoginListener> listeners = new CopyOnWriteArrayList<>();
        private volatile Context context;

        public void init(Context context) {
            this.context = context.getApplicationContext();
        }

        public void addLoginListener(LoginListeners.LoginListener listener) {
            listeners.add(listener);
        }
    }
}
