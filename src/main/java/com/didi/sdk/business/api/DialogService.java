/*
 * Shows a DialogInfo as a bottom-style fragment. show picks a host activity, builds the fragment
 * with KfDialogFactory, hands it the listener and any String key, and adds it to the host's
 * fragment manager under the tag "kf_dialog". The commit allows state loss, so the dialog can be
 * added even after the activity has saved its state.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFactory;
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFragment;

/**
 * Shows a DialogInfo as a bottom-style dialog (KfDialogFactory) on an activity, the top one when
 * the given context is none, and reports the pressed button.
 */
public final class DialogService implements DialogServiceProvider {

    private static final class Holder {
        static final DialogService INSTANCE = new DialogService();
    }

    public static DialogService getInstance() {
        return Holder.INSTANCE;
    }

    private DialogService() {
    }

    @Override
    public void show(Context context, DialogInfo info, Object key, OnClickListener listener) {
        // A context that is not a FragmentActivity, such as the application, falls back to the top
        // activity.
        Context host = context instanceof FragmentActivity ? context : BaseRawActivity.topActivity();
        // Nothing is shown when there is no usable host or the host is finishing; the listener is
        // then never called.
        if (!(host instanceof FragmentActivity) || ((FragmentActivity) host).isFinishing()) {
            return;
        }
        KfDialogFragment dialog = new KfDialogFactory().create(info);
        // A key that is not a String is passed on as null.
        dialog.setClickListener(listener, key instanceof String ? (String) key : null);
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(dialog, "kf_dialog").commitAllowingStateLoss();
    }
}
