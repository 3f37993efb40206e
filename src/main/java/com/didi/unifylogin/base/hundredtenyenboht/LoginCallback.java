/*
 * Receives the RPC result of a login request. A non-null response with errno 0 has its actions
 * saved, and then the presenter is told that auth succeeded. A null response, a nonzero errno or
 * an IOException shows error -1.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import com.didi.unifylogin.base.action.ActionStore;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * 保存下发的actions，成功后通知授权成功
 */
class LoginCallback implements RpcService.Callback<ActionResponse> {

    final BasePresenter presenter;

    LoginCallback(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ActionResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.showError(-1);
        e.printStackTrace();
    }

    public void handleResponse(ActionResponse response) {
        if (response == null || response.errno != 0) {
            presenter.view.showError(-1);
            return;
        }
        // The actions are saved before onAuthSuccess, so they are already stored when the success
        // handling runs.
        ActionStore.saveActions(response.actions);
        presenter.onAuthSuccess();
    }

}
