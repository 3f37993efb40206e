/*
 * Hook run with an app id and an environment value, returning a boolean outcome.
 */
package com.didi.mait.sdk.install.upgrade;

public interface UpgradeProcessor {

    boolean process(String appId, int env);

}
