/*
 * Cancels the handler's four requests once, marking it cancelled and dropping its callback first.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.RequestManager

internal class CancelRequestsAction(private val handler: HomeRepository.RequestHandler) : () -> Unit {
  override fun invoke() {
    // Only the first call cancels; later calls do nothing.
    if (!handler.cancelledFlag.get()) {
      // The flag is set before any cancel call, so the action counts as done even if a cancel
      // throws.
      handler.cancelledFlag.set(true)
      handler.callback = null
      RequestManager.getInstance().cancel(handler.headerInfoRequest)
      RequestManager.getInstance().cancel(handler.hotMapRequest)
      RequestManager.getInstance().cancel(handler.locInfoRequest)
      RequestManager.getInstance().cancel(handler.rewardInfoRequest)
    }
  }
}
