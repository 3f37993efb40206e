package com.peltelin.driver.home.banner.internal

/**
 * Tag of the popup fragment
 */
private const val TAG_FRAGMENT = "PopupFragment"
