// Stand-in for the safety-guard SDK's drag layout: a FrameLayout whose drag views follow the finger.
package com.ride.sdk.safetyguard.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class FloatDragLayout extends FrameLayout {

    public FloatDragLayout(Context context) {
        super(context);
    }

    /** Adds the view; dragging moves it inside this layout, a tap without a move clicks it. */
    @SuppressLint("ClickableViewAccessibility")
    public void addDragView(View view, FrameLayout.LayoutParams lp) {
        addView(view, lp);
        view.setOnTouchListener(new OnTouchListener() {
            private float lastX;
            private float lastY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = true;
                        v.setX(Math.max(0, Math.min(getWidth() - v.getWidth(), v.getX() + dx)));
                        v.setY(Math.max(0, Math.min(getHeight() - v.getHeight(), v.getY() + dy)));
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
