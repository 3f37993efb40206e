/*
 * Wraps the system AlarmManager to register or remove one-shot and repeating alarms measured from
 * boot time, in a wake-up and a non-wake-up form. Each scheduling method follows the same order:
 * it returns silently if the context, the PendingIntent or the AlarmManager is null, cancels any
 * alarm already held for that PendingIntent, and then sets the new one. A subclass can override
 * the wake-up methods to send them down the non-wake-up path.
 */
package com.didi.sdk.tools.utils.hundredtenkdqhapn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

/**
 * 添加AlarmManager闹钟执行的构造器 <br />
 * 实现功能：添加闹钟 or 取消闹钟
 */
class AlarmHelper {

  /**
   * 设置 非唤醒，相对开机时间定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param operation          行为处理
   */
  public void scheduleElapsedNonWakeup(Context context, long triggerDelayMillis,
                                       final PendingIntent operation) {
    // A null context or PendingIntent makes the call a no-op rather than an exception.
    if (context == null || operation == null) {
      return;
    }
    // getSystemService can return null, so the result is checked before use.
    final AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (mgr == null) {
      return;
    }
    // Removing the existing alarm for this PendingIntent first leaves at most one alarm registered
    // for it after the call.
    mgr.cancel(operation);

    // The trigger time is on the since-boot clock, which keeps counting during sleep and ignores
    // wall-clock changes; e.g. 1,000,000 ms since boot plus a 5,000 ms delay gives 1,005,000.
    final long triggerTimeElapsed = SystemClock.elapsedRealtime() + triggerDelayMillis;
    // ELAPSED_REALTIME does not wake a sleeping device; the alarm is delivered once the device is
    // next awake.
    mgr.set(AlarmManager.ELAPSED_REALTIME, triggerTimeElapsed, operation);
  }

  /**
   * 设置 唤醒，相对开机时间定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param operation          行为处理
   */
  public void scheduleElapsed(Context context, long triggerDelayMillis,
                              final PendingIntent operation) {
    if (context == null || operation == null) {
      return;
    }

    final AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (mgr == null) {
      return;
    }
    mgr.cancel(operation);

    final long triggerTimeElapsed = SystemClock.elapsedRealtime() + triggerDelayMillis;
    // ELAPSED_REALTIME_WAKEUP wakes the device when the trigger time passes.
    mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTimeElapsed, operation);
  }

  /**
   * 设置 非唤醒，重复定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param intervalMillis     定时器执行间隔
   * @param operation          行为处理
   */
  public void scheduleRepeatingNonWakeup(Context context, long triggerDelayMillis, long intervalMillis,
                                         final PendingIntent operation) {
    if (context == null || operation == null) {
      return;
    }
    final AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (mgr == null) {
      return;
    }
    mgr.cancel(operation);

    final long triggerTimeElapsed = SystemClock.elapsedRealtime() + triggerDelayMillis;

    // The first firing comes after triggerDelayMillis, and later firings come every intervalMillis
    // on the same non-waking clock.
    mgr.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerTimeElapsed, intervalMillis,
        operation);
  }

  /**
   * 设置 唤醒，重复定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param intervalMillis     定时器执行间隔
   * @param operation          行为处理
   */
  public void scheduleRepeating(Context context, long triggerDelayMillis, long intervalMillis,
                                final PendingIntent operation) {
    if (context == null || operation == null) {
      return;
    }
    final AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (mgr == null) {
      return;
    }
    mgr.cancel(operation);

    final long triggerTimeElapsed = SystemClock.elapsedRealtime() + triggerDelayMillis;

    mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTimeElapsed, intervalMillis,
        operation);
  }

  /**
   * 移除闹钟
   */
  public void cancel(Context context, final PendingIntent operation) {
    if (context == null || operation == null) {
      return;
    }
    final AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (mgr == null) {
      return;
    }
    // Only the alarm matched to this PendingIntent is removed.
    mgr.cancel(operation);
  }
}
