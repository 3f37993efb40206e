/*
 * Handles the server's answer to a cancel-sign request for a SignPresenter and turns it into UI
 * feedback. The presenter's view hides its loading state first, then the status code picks a
 * branch. On success, a JSON body is parsed into a SignCancelResult with Gson. If that result has
 * a survey URL, the view opens it; otherwise the presenter is told the cancel succeeded and the
 * message is toasted. SHOW_MESSAGE gives a toast and CANCELLED a dialog; any other code leaves
 * only the hidden loading state.
 */
package com.didi.payment.sign.cancel;

import android.text.TextUtils;

import com.didi.payment.base.util.ParamUtil;
import com.didi.payment.sign.sdk.constant.SignConstants.ResponseCode;
import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback;
import com.didi.payment.sign.sdk.open.code.SignStatusCode;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.sdk.util.ToastHelper;
import com.google.gson.Gson;

class CancelSignCallback implements SignResultCallback {

    final CancelSignParam param;
    final int channelId;
    final SignPresenter presenter;

    CancelSignCallback(SignPresenter presenter, CancelSignParam param, int channelId){
        this.presenter = presenter;
        this.param = param;
        this.channelId = channelId;
    }


    @Override
    public void onResult(int statusCode, String msg, String data) {
        // Done before branching so that every status code, including ones with no branch below,
        // clears the loading view.
        presenter.view.hideLoading();
        if (statusCode == ResponseCode.SUCCESS) {
            SignCancelResult result = null;
            // Null or empty data leaves result null, which falls through to the plain success path
            // below.
            if (!TextUtils.isEmpty(data)) {
                result = new Gson().fromJson(data, SignCancelResult.class);
            }
            // For survey URL U and param.channelId 134 the opened address is
            // U#/?channelId=134&cityId=<trip_city_id>&token=<token>.
            if (result != null && !TextUtils.isEmpty(result.unsignSrveyUrl)) {
                // 跳转到调查问卷页面
                // 参数格式： #/?channelId={1}&cityId={2}&token={3}
                String url = result.unsignSrveyUrl + "#/?channelId=" + param.channelId
                        + "&cityId=" +  ParamUtil.getParam(presenter.view.getContext(), "trip_city_id")
                        + "&token=" + ParamUtil.getStringParam(presenter.view.getContext(), "token");

                presenter.view.openUrl(url);
            } else {
                // Passes the presenter's own channelId field, not the channelId held by this
                // callback.
                presenter.onCancelSuccess(presenter.channelId);
                ToastHelper.showInfo(presenter.view.getActivity(),  msg);
            }
        } else if (statusCode == SignStatusCode.SHOW_MESSAGE){
            ToastHelper.showMessage(presenter.view.getContext(), msg);
        } else if (statusCode == SignStatusCode.CANCELLED) {
            // The dialog listener is given this callback, so it can reach param, channelId and
            // presenter.
            com.didi.payment.sign.utils.DialogUtils.showDialog(presenter.view.getActivity(), msg, new CancelDialogListener(CancelSignCallback.this));
        }
    }

}
