/*
 * Starts the handler's requests chosen by bit flags, storing each request on the handler and
 * counting it in the pending counter. A request whose starter returns null has its flags cleared
 * instead. Header info is flushed last.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.LocationService

internal class PerformRequestsAction(private val handler: HomeRepository.RequestHandler) : () -> Unit {
  override fun invoke() {
    // Every request that is started counts as pending; a request that cannot be
    // started clears its flag instead.
    handler.pendingCounter.set(0)

    if (handler.hasFlag(2) || handler.hasFlag(4)) {
      // One location request serves both flag 2 and flag 4, so a null result clears both flags.
      handler.locInfoRequest = handler.requestLocInfo()?.apply { handler.pendingCounter.incrementAndGet() }
        ?: run {
          handler.clearFlag(2)
          handler.clearFlag(4)
        }
    }
    if (handler.hasFlag(8)) {
      // The location listener is registered but never added to the pending count.
      LocationService.getInstance().addListener(LocationUpdateListener(this))
    }
    if (handler.hasFlag(32)) {
      handler.hotMapRequest = handler.requestHotMapInfo()?.apply { handler.pendingCounter.incrementAndGet() }
        ?: run {
          handler.clearFlag(32)
        }
    }
    if (handler.hasFlag(512)) {
      handler.rewardInfoRequest = handler.requestRewardInfo()?.apply { handler.pendingCounter.incrementAndGet() }
        ?: run {
          handler.clearFlag(512)
        }
    }
    if (handler.hasFlag(64)) {
      // The flush runs only after the other requests have started, and it does not add to the
      // pending count.
      handler.flushHeaderInfo()
    }
  }
}
