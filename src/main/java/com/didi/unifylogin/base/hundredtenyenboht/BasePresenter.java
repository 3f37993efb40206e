/*
 * Base for login page presenters: the subclass supplies the view, and the presenter turns the
 * token flow into view calls. startLogin stores the scene, shows loading and asks OneKeyHelper for
 * a token. TokenCallback passes a token to login, which sends scene, token and token_from to
 * LoginService, and the reply goes to LoginCallback. Auth success, login success, login failure
 * and changeState each hide the loading indicator before telling the view, while navigateTo does
 * not.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.view.page.LoginPageView;
import com.didi.unifylogin.onekey.OneKeyHelper;
import com.didi.unifylogin.onekey.TokenResult;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives a login page: holds the scene and the state, asks for the login token and forwards each
 * step to the page view.
 */
public abstract class BasePresenter<V extends LoginPageView> implements ThirdPartyView {
    protected final V view;
    protected final Context context;
    /**
     * Uses the runtime class, so a subclass gets its own simple name here, not BasePresenter's,
     * followed by a space.
     */
    protected final String tag = getClass().getSimpleName() + " ";
    protected final Model model = new Model();
    /**
     * 0 until a login fails; onLoginFailed sets it to -1, and nothing in this class resets it.
     */
    private int errorCode;

    public BasePresenter(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** Asks for a token for the scene; the outcome comes back through TokenCallback. */
    public void startLogin(LoginScene scene) {
        // The scene is stored before the token request, so login, which reads it back through
        // getScene, sends this scene's code.
        setScene(scene);
        showLoading();
        // TokenCallback holds this presenter, so the presenter stays reachable until the token
        // request answers.
        OneKeyHelper.requestToken(context, new TokenCallback(this));
    }

    /** Sends the token to the login server; its reply goes to LoginCallback on the main thread. */
    void login(TokenResult token) {
        Map<String, Object> params = new HashMap<>();
        // Needs a scene set by startLogin or setScene; with a null scene the getCode call throws.
        params.put("scene", getScene().getCode());
        params.put("token", token.getToken());
        params.put("token_from", token.getFrom());
        String url = RequestEnvService.getInstance().buildUrl("epassport.driverplatform.example/passport/login/");
        // A new RpcServiceFactory and service proxy are made for each login.
        new RpcServiceFactory(context).newRpcService(LoginService.class, url).login(params, new LoginCallback(this));
    }

    @Override
    public LoginScene getScene() {
        return model.getScene();
    }

    @Override
    public void setScene(LoginScene loginScene) {
        model.scene = loginScene;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void onAuthSuccess() {
        view.hideLoading();
        view.onLoginSuccess();
    }

    @Override
    public void onLoginSuccess(BaseLoginSuccessResponse response) {
        view.hideLoading();
        view.onLoginSuccess();
    }

    @Override
    public void onLoginFailed() {
        // -1 is the only error code this class sets, and it goes to the view unchanged.
        errorCode = -1;
        view.hideLoading();
        view.showError(errorCode);
    }

    @Override
    public void navigateTo(LoginState state) {
        view.onStateChanged(state);
    }

    @Override
    public void changeState(LoginState state) {
        // Hides loading first and then navigates; navigateTo on its own leaves the loading state
        // as it is.
        view.hideLoading();
        navigateTo(state);
    }

    /** The page's current scene. */
    static class Model {
        /**
         * Set directly by setScene, and null until the first call.
         */
        LoginScene scene;

        LoginScene getScene() {
            return scene;
        }
    }

    /** The login server: the token goes as a form; the JSON reply is read as ActionResponse. */
    interface LoginService extends RpcService {
        /**
         * The auth path is resolved against the url that login passes to newRpcService.
         */
        @Path("auth")
        @Deserialization(GsonDeserializer.class)
        Object login(@BodyParameter("") Map<String, Object> params,
                     @TargetThread(ThreadType.MAIN) RpcService.Callback<ActionResponse> callback);
    }

    /**
     * Receives the token request's outcome: a token is sent to log in, a failure runs
     * FailureRunnable on the main thread.
     */
    static class TokenCallback implements OneKeyHelper.TokenListener {
        final BasePresenter<?> basePresenter;
        /**
         * Keeps the latest outcome, so FailureRunnable, which is given only this callback, can
         * read it on the main thread.
         */
        TokenResult result;

        TokenCallback(BasePresenter<?> basePresenter) {
            this.basePresenter = basePresenter;
        }

        @Override
        public void onFailure(TokenResult result) {
            this.result = result;
            // A new main-looper Handler is made each time, so the failure is handled on the main
            // thread whichever thread reported it.
            new Handler(Looper.getMainLooper()).post(new FailureRunnable(this));
        }

        @Override
        public void onSuccess(TokenResult result) {
            this.result = result;
            // The success path calls login on the reporting thread; only the RPC reply is moved to
            // the main thread.
            basePresenter.login(result);
        }
    }
}
