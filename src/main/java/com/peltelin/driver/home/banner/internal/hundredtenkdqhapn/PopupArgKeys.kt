/*
 * Argument bundle key under which popup fragments store their serialized banner data.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

internal const val KEY_DATA = "key_data"
