/*
 * Base activity that records every created instance in a static list, guarded by locking that
 * list, and remembers the last one resumed, so static helpers can return a current activity.
 * onDestroy removes the instance again. onPostCreate runs after a subclass's onCreate and turns
 * mStatusBarConfig and the two status-bar flags into window settings, so subclasses must set them
 * before that point. getTitleBar wraps the existing content under a new TitleBar on first use.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.api.PermissionService;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the app: keeps the stack of live activities, applies the status-bar settings
 * that a page sets in onCreate, gives a title bar on demand and hands permission answers to
 * PermissionService.
 */
public class BaseRawActivity extends AppCompatActivity {

    /**
     * Kept in creation order and guarded by locking on itself, so the last element is the newest
     * live activity. Each entry stays referenced until its onDestroy.
     */
    private static final List<Activity> STACK = new ArrayList<>();
    /**
     * Read and written only inside synchronized(STACK).
     */
    private static Activity lastResumed;

    protected StatusBarConfig mStatusBarConfig = new StatusBarConfig.Builder().build();
    protected boolean needStatusBarFontDark = true;
    /** With an immersive status bar, keeps the page below it. */
    protected boolean needStatusBarPadding = true;
    private Tracker tracker = new Tracker.Builder().build();
    private TitleBar titleBar;

    /** The activity that was resumed last, if it is still alive. */
    public static Activity lastActivity() {
        synchronized (STACK) {
            // Returns null before any resume, and once that activity is destroyed.
            return STACK.contains(lastResumed) ? lastResumed : null;
        }
    }

    /** The most recently created activity that is still alive. */
    public static Activity topActivity() {
        synchronized (STACK) {
            // Ordered by creation, not by focus: an older activity brought back to the front is
            // not returned here, but lastActivity covers that case.
            return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
        }
    }

    public static Activity getTopActivity() {
        return topActivity();
    }

    /** Whether the page belongs to an order in service. */
    public boolean isServing() {
        // Always false here; a subclass may override it.
        return false;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /** The title bar, put above the page on first use. */
    public TitleBar getTitleBar() {
        // Built once; later calls return the same bar.
        if (titleBar == null) {
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBar(this);
            column.addView(titleBar);
            // Moves every child of the content frame into the column below the bar, each with
            // height 0 and weight 1 so it fills the space left under the bar. Call it after
            // setContentView, since only views already in the frame are moved.
            while (content.getChildCount() > 0) {
                View page = content.getChildAt(0);
                content.removeViewAt(0);
                column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            content.addView(column);
        }
        return titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (STACK) {
            STACK.add(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts from the decor's current flags and only adds or clears bits, so flags set
        // elsewhere are kept.
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mStatusBarConfig.immersive) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (needStatusBarPadding) {
                // Looks up the platform status_bar_height dimen by name; when it is not found (id
                // 0), no top padding is added. A 24dp bar at density 3 gives 72 px of padding.
                int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
                findViewById(android.R.id.content).setPadding(0, id == 0 ? 0 : getResources().getDimensionPixelSize(id), 0, 0);
            }
        }
        // The light-status-bar flag exists from API 23, so older devices keep their default icon
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // true sets the flag that asks for dark status-bar icons, and false clears it.
            flags = needStatusBarFontDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the grant results are forwarded; the permission names are not.
        PermissionService.getInstance().onRequestPermissionsResult(requestCode, grantResults);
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
            // Removes the instance and clears lastResumed if it points here, so neither static
            // helper returns a destroyed activity.
            STACK.remove(this);
            if (lastResumed == this) {
                lastResumed = null;
            }
        }
        super.onDestroy();
    }

    /** How the page sets the status bar; immersive lays the page under a transparent status bar. */
    public static final class StatusBarConfig {
        final boolean immersive;

        StatusBarConfig(boolean immersive) {
            this.immersive = immersive;
        }

        public static final class Builder {
            /**
             * Defaults to false, so the config built at field initialization is not immersive.
             */
            private boolean immersive;

            public Builder setImmersive(boolean immersive) {
                this.immersive = immersive;
                return this;
            }

            public StatusBarConfig build() {
                return new StatusBarConfig(immersive);
            }
        }
    }

    /** Whether the page is tracked. */
    public static final class Tracker {
        final boolean enabled;

        Tracker(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public static final class Builder {
            /**
             * Defaults to false, so the tracker built at field initialization is disabled.
             */
            private boolean enabled;

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Tracker build() {
                return new Tracker(enabled);
            }
        }
    }
}
