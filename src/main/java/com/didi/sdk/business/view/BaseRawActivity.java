package com.didi.sdk.business.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the app: keeps the stack of live activities.
 */
public class BaseRawActivity extends AppCompatActivity {

    private static final List<Activity> STACK = new ArrayList<>();
    private static Activity lastResumed;

    /** The activity that was resumed last, if it is still alive. */
    public static Activity lastActivity() {
        synchronized (STACK) {
            return STACK.contains(lastResumed) ? lastResumed : null;
        }
    }

    /** The most recently created activity that is still alive. */
    public static Activity topActivity() {
        synchronized (STACK) {
            return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (STACK) {
            STACK.add(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        synchronized (STACK) {
            lastResumed = this;
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (STACK) {
            STACK.remove(this);
            if (lastResumed == this) {
                lastResumed = null;
            }
        }
        super.onDestroy();
    }
}
