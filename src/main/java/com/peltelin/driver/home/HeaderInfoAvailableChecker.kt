/*
 * Reports the handler's headerInfoAvailable value each time it is invoked.
 */
package com.peltelin.driver.home

internal class HeaderInfoAvailableChecker(private val handler: HomeRepository.RequestHandler) : () -> Boolean {
  override fun invoke(): Boolean {
    return handler.headerInfoAvailable
  }
}
