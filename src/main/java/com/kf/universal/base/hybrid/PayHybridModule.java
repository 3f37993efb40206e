/*
 * Handles calls from a hybrid web page hosted in an activity. Each exposed JS method packs its
 * result into an Intent, sets it as RESULT_OK on the container's activity and finishes that
 * activity. Coupon choice is kept in two fields and written out together by finishWithResult.
 * Results reach the caller only through the activity result; the callback argument is not invoked.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridContainer;
import com.didi.onehybrid.hundredtensxhjztqzc.CallbackFunction;
import com.didi.onehybrid.hundredtensxhjztqzc.JsInterface;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();
    /**
     * 选中的优惠券ID
     */
    private String mTicketId;

    /**
     * 是否智能选择券包组合
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridContainer container) {
        super(container);
    }

    @JsInterface("selectedCoupon")
    public void selectedCoupon(JSONObject param, CallbackFunction callback) {
        // optString gives "" for a missing coupon_id, the same value cancel writes, and optInt
        // gives 0 for a missing select_best_combination.
        mTicketId = param.optString("coupon_id");
        selectBestCombination = param.optInt("select_best_combination");
        finishWithResult();
    }

    @JsInterface("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject param, CallbackFunction callback) {
        // Only the ticket is cleared; selectBestCombination keeps whatever an earlier
        // selectedCoupon call set.
        mTicketId = "";
        finishWithResult();
    }

    @JsInterface("selectDeduction")
    public void selectDeduction(JSONObject param, CallbackFunction callback) {
        Intent intent = new Intent();
        // The whole JSON payload is passed on as a string under its own key, apart from the coupon
        // extras.
        intent.putExtra("param_change_dachejin", param.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsInterface("refreshPayInfo")
    public void refreshPayInfo(JSONObject param, CallbackFunction callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        // Carries only a true flag and none of the data in param.
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * Always sends both extras, so the receiver reads the coupon ID and the combination flag
     * together.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
