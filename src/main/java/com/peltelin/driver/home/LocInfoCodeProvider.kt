/*
 * Returns the handler's current headerInfoCode value each time it is invoked.
 */
package com.peltelin.driver.home

internal class LocInfoCodeProvider(private val handler: HomeRepository.RequestHandler) : () -> Int {
  override fun invoke(): Int {
    return handler.headerInfoCode
  }
}
