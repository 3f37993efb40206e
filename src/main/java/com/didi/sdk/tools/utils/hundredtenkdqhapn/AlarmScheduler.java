/*
 * Gives static entry points that forward each alarm request to one shared AlarmHelper. The helper
 * is built lazily on first use, and the device's manufacturer and model strings decide its type.
 * On matching devices a subclass is used that sets wake-up requests as non-wake-up alarms, so
 * scheduleElapsed and scheduleRepeating behave like their NonWakeup forms there.
 */
package com.didi.sdk.tools.utils.hundredtenkdqhapn;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * 针对部分机型做兼容处理 <br />
 * 添加AlarmManager闹钟执行的构造器 <br />
 * 实现功能：添加闹钟 or 取消闹钟
 */
public final class AlarmScheduler {

  /**
   * It is volatile and written only inside the synchronized getInstance, so every thread sees the
   * single helper once it is created.
   */
  private static volatile AlarmHelper instance = null;

  /**
   * 设置 非唤醒，相对开机时间定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param operation          行为处理
   */
  public static void scheduleElapsedNonWakeup(Context context, long triggerDelayMillis,
                                              final PendingIntent operation) {
    // Each static method calls getInstance first, so the first call of any of them fixes the
    // helper type for the whole process.
    getInstance().scheduleElapsedNonWakeup(context, triggerDelayMillis, operation);
  }

  /**
   * 设置 唤醒，相对开机时间定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param operation          行为处理
   */
  public static void scheduleElapsed(Context context, long triggerDelayMillis,
                                     final PendingIntent operation) {
    getInstance().scheduleElapsed(context, triggerDelayMillis, operation);
  }

  /**
   * 设置 非唤醒，重复定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param intervalMillis     定时器执行间隔
   * @param operation          行为处理
   */
  public static void scheduleRepeatingNonWakeup(Context context, long triggerDelayMillis,
                                                long intervalMillis,
                                                final PendingIntent operation) {
    getInstance().scheduleRepeatingNonWakeup(context, triggerDelayMillis, intervalMillis, operation);
  }

  /**
   * 设置 唤醒，重复定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param intervalMillis     定时器执行间隔
   * @param operation          行为处理
   */
  public static void scheduleRepeating(Context context, long triggerDelayMillis, long intervalMillis,
                                       final PendingIntent operation) {
    getInstance().scheduleRepeating(context, triggerDelayMillis, intervalMillis, operation);
  }

  /**
   * 移除闹钟
   *
   * @param operation 行为处理
   */
  public static void cancel(Context context, final PendingIntent operation) {
    getInstance().cancel(context, operation);
  }

  /**
   * The device check runs only while instance is null; later calls return the same object without
   * checking again.
   */
  private static synchronized AlarmHelper getInstance() {
    if (instance == null) {
      // A match on either manufacturer test or the exact model string (case ignored) selects the
      // compat helper.
      if (isXiaomiDevice() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel()) ||
          "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
        // On these devices the two wake-up methods set non-wake-up alarms instead.
        instance = new AlarmHelperCompat();
      } else {
        instance = new AlarmHelper();
      }
    }
    return instance;
  }

  /**
   * 判断是否小米手机
   *
   * @return 是否小米手机
   */
  static boolean isXiaomiDevice() {

    boolean isXiaomiDevice = false;
    // The manufacturer is compared without regard to case, but the model test accepts only the
    // prefixes "MI" and "mi", so a model starting with "Mi" fails it.
    if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
      isXiaomiDevice = true;
    } else if (DeviceInfo.getModel().startsWith("MI")
        || DeviceInfo.getModel().startsWith("mi")) {
      isXiaomiDevice = true;
    }
    return isXiaomiDevice;
  }

  /**
   * The private constructor keeps the class purely static.
   */
  private AlarmScheduler() {
  }
}
