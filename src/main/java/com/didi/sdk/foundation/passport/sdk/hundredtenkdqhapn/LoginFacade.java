/*
 * Static facade over the login SDK. Each method forwards to the SDK's info, action, config or core
 * API, or to its store and utilities. Calls that open screens go through resolveContext, which
 * swaps a null argument for the application context from the passport environment. Phone and
 * password updates wrap the caller's SuccessCallback in small listener classes that log a success
 * and forward it.
 */
package com.didi.sdk.foundation.passport.sdk.hundredtenkdqhapn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportEnv;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginUtils;

public class LoginFacade {

    public static void startLoginActivity(Context context) {
        // A SecurityException from starting the login screen is logged and swallowed, so the
        // caller gets no signal that the screen did not open.
        try {
            LoginApi.getActionApi()
                    .startLogin(resolveContext(context));
        } catch (SecurityException ex) {
            PassportEnv.INSTANCE.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    public static void pushLoginPage(Context context){
        LoginApi.getActionApi()
                .pushLogin(resolveContext(context));
    }

    public static void logout() {
        LoginStore.getInstance().logout();
    }

    public static int getLoginStatus() {
        return LoginApi.getInfoApi().getLoginStatus();
    }

    public static boolean isLoggedIn() {
        return LoginApi.getInfoApi().isLoggedIn();
    }

    public static void handleRegisterPhone(String phone){
        // Any exception from registering the phone is swallowed after an info-level log that
        // includes the phone.
        try {
            LoginApi.getInfoApi().handleRegisterPhone(phone);
        }catch (Exception e){
            PassportEnv.INSTANCE.getLogger().info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void clearLoginState() {
        LoginUtils.clearLoginState();
    }

    public static String getLoginActivityName(){
        return OneLoginActivity.class.getName();
    }

    public static void updatePhoneNumber(Context context, SuccessCallback callback) {
        PassportEnv.INSTANCE.getLogger().info("start update phone number!");
        LoginApi.getActionApi().updatePhone(resolveContext(context), new PhoneUpdateListener(callback));
    }

    public static void updatePassword(Context context, SuccessCallback callback) {
        PassportEnv.INSTANCE.getLogger().info("start update password!");
        LoginApi.getActionApi().updatePassword(resolveContext(context), new PasswordUpdateListener(callback));
    }

    public static void setPhoneNumber(String phone){
        // A null or empty phone is ignored rather than passed to the config API.
        if (!TextUtils.isEmpty(phone)){
            LoginApi.getConfigApi().setPhoneNumber(phone);
        }
    }

    public static void initLoginSdk(Context context){
        LoginApi.getCoreApi().init(context);
    }

    public static boolean hasLoginFlag(int state) {
        return LoginApi.getInfoApi().hasLoginFlag(state);
    }

    public static void registerListener(LoginListeners.LoginListener listener) {
        LoginApi.getCoreApi().addLoginListener(listener);
    }

    public static void openLoginPage(Context context,int page){
        // Unlike the other methods that open screens, this one passes the context through without
        // the null fallback.
        LoginApi.getActionApi().openPage(context,page);
    }

    private static Context resolveContext(Context context) {
        // A null context falls back to the environment's application context, so callers without
        // an Activity can still open these screens.
        return context != null ? context : PassportEnv.INSTANCE.getAppProvider().getContext();
    }

    /**
     * Receives the Activity that the SDK reports when a phone or password update succeeds.
     */
    public static interface SuccessCallback {
        void onSuccess(Activity activity);
    }

}
