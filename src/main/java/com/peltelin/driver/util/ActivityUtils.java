/*
 * Static helpers that read Android framework state through the application context from
 * DriverApplication. They check whether a named class is the top activity of the most recent task,
 * whether the app's own process runs at foreground importance, and whether an Activity is
 * finishing or destroyed. They also force a Resources font scale back to 1.0.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.app.DriverApplication;

import java.util.List;

/**
 * Activity相关工具类
 */
public final class ActivityUtils {

    /**
     * Only static methods are exposed, so instances are never needed.
     */
    private ActivityUtils() {

    }

    /**
     * 判断某个Activity是否在栈顶，即用户在界面上看到的这个Acitity
     */
    public static boolean isActivityVisible(String actClassName) {
        // A null or empty name returns false before ActivityManager is queried.
        if (TextUtils.isEmpty(actClassName)) {
            return false;
        }
        String topAct = null;
        ActivityManager activityManager = (ActivityManager) DriverApplication.getInstance().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            if (null != activityManager) {
                // getRunningTasks(1) asks for at most one task. If the list is empty, get(0)
                // throws and the catch block makes the method return false. The comparison uses
                // the full class name, so "com.x.MainActivity" matches but "MainActivity" does
                // not.
                topAct = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
            }
            // When activityManager is null, topAct stays null and equals yields false.
            return actClassName.equals(topAct);
        } catch (Exception e) {
            LogService.getInstance().error("isActivityVisible exception");
        }
        return false;
    }

    /**
     * 判断app是否在前台
     */
    public static boolean isAppInForeground() {
        boolean isInForeGround = false;
        Context context = DriverApplication.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            String packgeName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process whose name equals the package name counts, so a secondary process
                // such as "pkg:remote" is not considered.
                if (appProcess.processName.equals(packgeName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isInForeGround = true;
                    break;
                }
            }
        }
        return isInForeGround;
    }

    /**
     * 判断Activity是否已经销毁了
     *
     * @param activity 需要判断的activity
     * @return true:已经销毁、false:还未销毁
     */
    public static boolean isActivityFinished(Activity activity) {
        // A null activity counts as finished, so callers can skip UI work.
        if (null == activity) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        boolean isDestroy = false;
        // isDestroyed exists only from API 17; on older versions only isFinishing decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroy = activity.isDestroyed();
        }
        return isDestroy;
    }

    /**
     * 重置字体大小为正常大小
     *
     * @param resources 要重置的resource
     * @return 实际使用的resource
     */
    public static Resources resetFontScale(Resources resources) {
        try {
            if (null != resources) {
                Configuration configuration = resources.getConfiguration();
                // The configuration is written only when the scale differs. For example, a user
                // scale of 1.3 becomes 1.0 and is applied with the current display metrics. The
                // same object is returned, even when it is null.
                if (null != configuration && configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        } catch (Exception e) {
        }
        return resources;
    }

}
