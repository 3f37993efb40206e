/*
 * Adds a loadThirdParty entry point to the view methods that ThirdPartyView declares.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

public interface ThirdPartyContract extends ThirdPartyView {
    void loadThirdParty();
}
