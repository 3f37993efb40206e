/*
 * A horizontal bar inflated from view_title_bar. setTitleHasBack sets the title text and shows a
 * back view wired to the given listener.
 */
package com.didi.sdk.business.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * The title bar that BaseRawActivity puts above its page: a back button and the page title.
 */
public class TitleBar extends LinearLayout {

    public TitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attaching to this bar makes the inflated views its children, centered vertically.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
    }

    public void setTitleHasBack(String title, View.OnClickListener backListener) {
        ((TextView) findViewById(R.id.title_bar_title)).setText(title);
        View back = findViewById(R.id.title_bar_back);
        back.setVisibility(VISIBLE);
        back.setOnClickListener(backListener);
    }
}
