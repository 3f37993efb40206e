/*
 * Base presenter that holds the context and arguments given at construction, plus a view attached
 * later through setView.
 */
package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

/**
 * Base presenter: holds its context, its arguments and the view that it drives.
 */
public class PresenterGroup<V> {

    protected final Context mContext;
    protected final Bundle mArguments;
    /**
     * Null until setView is called, so subclass constructors must not use it.
     */
    protected V mView;

    public PresenterGroup(Context context, Bundle arguments) {
        mContext = context;
        mArguments = arguments;
    }

    public void setView(V view) {
        mView = view;
    }
}
