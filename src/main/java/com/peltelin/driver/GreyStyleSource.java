/*
 * request asks the toggle service on every call and tells the callback whether to apply the grey
 * style. isGreyStyle and setGreyStyle read and write the saved flag under one key of the
 * "grey_style" store. A missing flag reads as false, so a start with nothing saved is not grey.
 */
package com.peltelin.driver;

import com.didi.sdk.business.api.ToggleService;
import android.content.SharedPreferences;

import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest;
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage;

/**
 * Where the grey style comes from: the toggle driver_grey_style, kept in the key-value store so
 * that the next start applies it.
 */
class GreyStyleSource implements GreyStyleFlagRequest, GreyStyleFlagStorage {

    static final String TOGGLE = "driver_grey_style";
    private static final String KEY = "is_grey_style";

    /**
     * Created when the object is built, so KVStorageFactory must already be initialized;
     * DriverLauncher.start does that first.
     */
    private final KVStorage storage = new KVStorageFactory().create("grey_style");

    @Override
    public void request(Callback callback) {
        if (ToggleService.getInstance().getToggle(TOGGLE).allow()) {
            callback.onNeedApplyGreyStyle();
        } else {
            callback.onNoNeedApplyGreyStyle();
        }
    }

    @Override
    public boolean isGreyStyle() {
        return ((SharedPreferences) storage).getBoolean(KEY, false);
    }

    @Override
    public void setGreyStyle(boolean isGreyStyle) {
        ((SharedPreferences.Editor) storage).putBoolean(KEY, isGreyStyle);
        // Written out at once, so the next start reads the new value.
        storage.commit(null);
    }
}
