/*
 * After an install that needs a forced upgrade, reports a relaunch event only when env is 1, logs
 * the decision, then restarts the app with the context held by Mait and always returns true.
 */
package com.didi.mait.sdk.install.upgrade;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.stat.OmegaReporter;
import com.didi.mait.sdk.util.AppUtil;
import com.didi.mait.sdk.util.Logger;

public class DefaultMandatoryUpgradeProcessor implements UpgradeProcessor {

    private static final String TAG = "DefaultMandatoryUpgradeProcessor";

    @Override
    public boolean process(String appId, int env) {
        if (env == 1) {
            OmegaReporter.reportRelaunch(appId);
        }
        Logger.log(TAG, "** install finish, need force upgrade, relaunch App!!!");
        AppUtil.relaunch(Mait.getContext());
        return true;
    }
}
