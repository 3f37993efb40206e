package com.didi.sdk.tools.utils.hundredtenkdqhapn;

import android.app.PendingIntent;
import android.content.Context;

/**
 * 兼容 部分机型：唤醒定时器改为非唤醒方式设置 <br />
 * 添加AlarmManager闹钟执行的构造器 <br />
 * 实现功能：添加闹钟 or 取消闹钟
 */
final class AlarmHelperCompat extends AlarmHelper {

  /**
   * 以非唤醒方式设置 相对开机时间定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param operation          行为处理
   */
  @Override
  public void scheduleElapsed(Context context, long triggerDelayMillis,
                              final PendingIntent operation) {
    // Callers asking for a wakeup alarm get a non-wakeup one here, so it may wait until the device
    // is awake.
    super.scheduleElapsedNonWakeup(context, triggerDelayMillis, operation);
  }

  /**
   * 以非唤醒方式设置 重复定时器
   *
   * @param triggerDelayMillis 触发的时间间隔
   * @param intervalMillis     定时器执行间隔
   * @param operation          行为处理
   */
  @Override
  public void scheduleRepeating(Context context, long triggerDelayMillis, long intervalMillis,
                                final PendingIntent operation) {
    // The repeating alarm likewise never wakes the device on these models.
    super.scheduleRepeatingNonWakeup(context, triggerDelayMillis, intervalMillis, operation);
  }
}
