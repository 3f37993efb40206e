package com.peltelin.driver.home.banner.internal

/**
 * Tag of the popup fragment
 */
internal const val TAG_FRAGMENT = "PopupFragment"
