/*
 * Shows a "back to caller" bar on top of activity content when the app was opened by a link whose
 * host is rebound. parseIntent copies backUrl, backText, packageName and style from that link into
 * this singleton's state. init stores a NavBackCallback that supplies layouts and text views, and
 * registers NavBackLifecycleCallbacks. The updateNavBack methods then inflate the callback's
 * layout into a FrameLayout or RelativeLayout under the id nav_back_layout, or remove it once the
 * state no longer asks for a bar. init must run first: without a callback, resolveLayoutId yields
 * -1 and nothing is ever added. Clicking the bar opens backUrl as a browsable VIEW intent limited
 * to backPackage.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.R;

import java.util.HashMap;

/**
 * 顶部回跳链接的工具类
 * 用法：
 *      使用parseIntent方法 接收参数
 *      使用init方法 注册生命周期回调
 *      在Activity中使用updateNavBack方式 或 在ContentView中updateNavBack方法 即可
 */
public final class NavBackManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile NavBackManager instance;

    public static NavBackManager getInstance() {
        if (instance == null) {
            synchronized (NavBackManager.class) {
                if (instance == null) {
                    instance = new NavBackManager();
                }
            }
        }
        return instance;
    }


    // ================================================ constants

    public static final int STYLE_ONE = 0x01;

    /**
     * parseIntent compares this against the URI's host, not its scheme.
     */
    private static final String reboundScheme = "rebound";

    // ================================================ fields

    /* 外部回调 */
    private NavBackCallback callback;

    /* 上方是否需要返回标签 */
    private boolean hasNavBack = false;

    /* 是否已经添加了顶部nav back bar */
    private boolean navBackAdded = false;

    /**
     * -1 means no style. parseIntent only ever sets STYLE_ONE.
     */
    private int style = -1;

    private String backText = "";

    private String backUrl = "";

    private String backPackage = "";

    /**
     * One listener is shared by every bar; it finds the activity through the clicked view's
     * context.
     */
    private BackClickListener clickListener = new BackClickListener();

    /**
     * Keyed by simple class name. Only the presence of a key matters; the Boolean value is never
     * read.
     */
    private HashMap<String, Boolean> ignoredActivities = new HashMap<>();

    // ================================================ init

    private NavBackManager() {
        ignoredActivities.put("StartActivity", true);
    }

    public void init(Application application, NavBackCallback callback) {
        if (application == null) {
            return;
        }
        /* 缓存callback */
        this.callback = callback;
        // Each call registers a new lifecycle callback instance with the application.
        application.registerActivityLifecycleCallbacks(new NavBackLifecycleCallbacks(this));
    }

    /* 重置回跳信息 */
    public void reset() {
        // navBackAdded is left as it was, so after a reset shouldRemoveNavBack can still find and
        // remove a bar added earlier.
        hasNavBack = false;
        backText = "";
        style = -1;
        backUrl = "";
        backPackage = "";
    }


    // ================================================ Intent

    /**
     * 从Intent中解析出返回链接信息
     */
    public void parseIntent(Intent intent) {
        if (null == intent) {
            return;
        }
        Uri uri = intent.getData();
        if (null == uri) {
            return;
        }
        /* 判断是否是reboundScheme的url */
        String host = uri.getHost();
        // For example, any scheme with host "rebound" passes. Any other host returns here and
        // keeps the previous state.
        if (TextUtils.isEmpty(host) || !host.equals(reboundScheme)) {
            return;
        }
        /* 获取返回链接以及返回文字内容 */
        backUrl = uri.getQueryParameter("backUrl");
        backText = uri.getQueryParameter("backText");
        // A missing query parameter gives null. packageName is not needed for the bar to show, but
        // onBackClicked does nothing without it.
        backPackage = uri.getQueryParameter("packageName");
        /* 获取样式 */
        String styleStr = uri.getQueryParameter("style");
        // Any other value leaves style unchanged: -1 after reset(), or whatever an earlier link
        // set.
        if ("1".equals(styleStr)) {
            style = STYLE_ONE;
        }
        /* 判断是否有NavBack */
        hasNavBack = !TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(backText);
    }

    // ================================================ logical method

    /* 判断是否要添加NavBack */
    private boolean shouldAddNavBack(Activity activity, ViewGroup content) {
        // If nothing has been added yet, this returns true without inspecting views; addNavBack
        // checks for an existing bar again.
        if (hasNavBack && null != activity) {
            /* 如果已经添加 就不需要再添加了 */
            if (navBackAdded) {
                /* 如果content不为null 替换的情况 */
                if (null != content) {
                    // A caller-supplied content can be a replacement view without the bar, even
                    // though navBackAdded is already true.
                    return !hasNavBackView(content);
                }
                /* content为null 判断activity的contentView */
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                return null != contentView && !hasNavBackView(contentView);
            }
            return true;
        }
        return false;
    }

    /* 判断是否要取消NavBack */
    private boolean shouldRemoveNavBack(Activity activity, ViewGroup content) {
        // Removal is considered only when no bar is wanted and a bar has been added at some point.
        if (!hasNavBack && null != activity) {
            if (navBackAdded) {
                /* 如果content不为null 替换的情况 */
                if (null != content) {
                    return hasNavBackView(content);
                }
                /* content为null 判断activity的contentView */
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                return null != contentView && hasNavBackView(contentView);
            }
            return false;
        }
        return false;
    }

    /* 根据当前状态为Activity的contentView添加或移除NavBack */
    public void updateNavBack(Activity activity) {
        if (null == activity) {
            return;
        }
        if (null == activity.getClass()) {
            return;
        }
        // Matching uses the simple name, so classes with the same simple name in different
        // packages are all ignored.
        String simpleName = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(simpleName)) {
            return;
        }
        if (isIgnored(simpleName)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (null == content) {
            return;
        }
        // Passing null makes the checks look up android.R.id.content themselves, which is the same
        // view as content here.
        if (shouldAddNavBack(activity, null)) {
            addNavBack(activity, content);
        } else if (shouldRemoveNavBack(activity, null)) {
            removeNavBack(content);
        }
    }

    private boolean isIgnored(String name) {
        return ignoredActivities.containsKey(name);
    }

    /* 根据当前状态为指定的ContentView添加或移除NavBack */
    public void updateNavBack(String name, View view, Activity activity) {
        // Views that are not ViewGroups are ignored silently. Here the given name, not the
        // activity class, is checked against the ignore list.
        if (null != view && null != activity && !TextUtils.isEmpty(name) && view instanceof ViewGroup) {
            if (isIgnored(name)) {
                return;
            }
            ViewGroup content = (ViewGroup) view;
            if (shouldAddNavBack(activity, content)) {
                addNavBack(activity, content);
            } else if (shouldRemoveNavBack(activity, content)) {
                removeNavBack(content);
            }
        }
    }

    /**
     * Order matters. The view is added first so it carries nav_back_layout, then the text is set
     * by searching content, then the listener is attached.
     */
    private void addNavBack(Activity activity, ViewGroup content) {
        /* 判断是否已经存在根view */
        if (hasNavBackView(content)) {
            /* 已经存在不进行操作 */
            return;
        }
        /* 获取不同样式的 layoutId */
        int layoutId = resolveLayoutId(style);
        /* 加载返回按钮view */
        View back = inflateNavBack(layoutId, activity);
        /* 如果根view为null 不进行操作 */
        if (null == back) {
            // back is null when the callback gives -1 or no inflater is available.
            return;
        }
        /* 将根view添加到rootView中  然后修改id */
        addNavBackView(content, back);
        /* 更新文字内容 */
        updateBackText(content);
        /*  设置点击事件 */
        attachClickListener(back);
    }

    private void removeNavBack(ViewGroup content) {
        if (hasNavBackView(content)) {
            // removeViewById detaches the first match from its own parent, which may be nested
            // below content.
            removeViewById(content, R.id.nav_back_layout);
        }
    }

    /* 获取整型资源值 如果没有则返回-1 方便使用 */
    private long getResourceInteger(Activity activity, int resId) {
        Resources resources = activity.getResources();
        if (null != resources) {
            return resources.getInteger(resId);
        }
        return -1;
    }

    /**
     * This can be called after other children are added to content that would otherwise cover the
     * bar. bringToFront moves the bar to the end of its parent's child order, so it is drawn last.
     */
    public void bringNavBackToFront(Activity activity) {
        if (null == activity) {
            return;
        }
        if (!hasNavBack) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (null == content) {
            return;
        }
        View back = content.findViewById(R.id.nav_back_layout);
        if (null != back) {
            try {
                back.bringToFront();
                content.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ================================================ public method
    public void onStyleChanged(Activity activity, int styleInt) {
    }

    // ================================================ logical method
    private View inflateNavBack(int layoutId, Activity activity) {
        if (layoutId == -1 || null == activity) {
            return null;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        if (null == inflater) {
            return null;
        }
        // Inflating with a null root ignores the layout params of the XML root; addNavBackView
        // supplies its own params instead.
        return inflater.inflate(layoutId, null);
    }

    private int resolveLayoutId(int style) {
        // The current style, including -1, is passed to the callback, so a layout may be added
        // even when the link had no style=1.
        return null != callback ? callback.getLayoutId(style) : -1;
    }

    private void removeViewById(ViewGroup content, int viewId) {
        if (null == content) {
            return;
        }
        View view = content.findViewById(viewId);
        if (null != view) {
            try {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (null != viewGroup) {
                    viewGroup.removeView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only FrameLayout and RelativeLayout are handled. For any other ViewGroup nothing is added
     * and navBackAdded keeps its value.
     */
    private void addNavBackView(ViewGroup content, View navBackView) {
        /* 不同的布局使用不同的方式添加 */
        if (content instanceof FrameLayout) {
            addToFrameLayout(content, navBackView);
            navBackAdded = true;
        } else if (content instanceof RelativeLayout) {
            addToRelativeLayout(content, navBackView);
            navBackAdded = true;
        }
    }

    /* 以RelativeLayout的形式添加 */
    private void addToRelativeLayout(ViewGroup content, View navBackView) {
        /* 设置布局相关参数 */
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar sits at the parent's left edge, centred vertically, sized to its content.
        lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lps.addRule(RelativeLayout.CENTER_VERTICAL);

        try {
            // The id is set before addView so hasNavBackView finds the bar and later add attempts
            // stop early.
            navBackView.setId(R.id.nav_back_layout);
            content.addView(navBackView, lps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 以FrameLayout的形式添加 */
    private void addToFrameLayout(ViewGroup content, View navBackView) {
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This gives the same placement as the RelativeLayout rules: left edge, vertically
        // centred.
        lps.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        try {
            navBackView.setId(R.id.nav_back_layout);
            content.addView(navBackView, lps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasNavBackView(ViewGroup content) {
        return content.findViewById(R.id.nav_back_layout) != null;
    }

    private void attachClickListener(View back) {
        back.setOnClickListener(clickListener);
    }

    /**
     * addNavBack passes the whole content here, and the callback searches it for the text view.
     */
    private void updateBackText(View back) {
        TextView tv = findBackTextView(style, back);
        if (null != tv) {
            tv.setText(backText);
        }
    }

    private TextView findBackTextView(int style, View back) {
        // With style -1 the text is left as inflated, even if the callback supplied a layout.
        if (null == back || style == -1 || null == callback) {
            return null;
        }
        return callback.findBackTextView(style, back);
    }

    private void onBackClicked(Activity activity) {
        if (null != activity) {
            // Both backUrl and backPackage must be present, or the click does nothing.
            if (TextUtils.isEmpty(backUrl) || TextUtils.isEmpty(backPackage)) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(backUrl));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector and setting the package means only
                // activities in backPackage that accept this URL with the BROWSABLE category can
                // receive it.
                intent.setComponent(null);
                intent.setSelector(null);
                /* 获取发来链接的app包名 然后返回回去 */
                intent.setPackage(backPackage);
                activity.startActivity(intent);
            } catch (Exception e) {
                LogService.getInstance().error("NavUtils", "dealclick error " + e.getMessage());
            }
        }
    }

    // ================================================ inner class

    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The activity comes from the bar's context, the one whose inflater created it in
            // inflateNavBack.
            onBackClicked((Activity) v.getContext());
        }
    }

    /**
     * The host app supplies the style-specific layout and the text view inside it; init must
     * receive an implementation before any bar can appear.
     */
    public interface NavBackCallback {

        /* 根据不同的style返回对应的布局id */
        int getLayoutId(int style);

        /* 根据style在返回view中找到显示返回文字的TextView */
        TextView findBackTextView(int style, View view);
    }

}
