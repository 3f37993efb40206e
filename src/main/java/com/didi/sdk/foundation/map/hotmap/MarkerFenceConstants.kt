/*
 * Defines a log tag and z-indexes, with fences one level above markers.
 */
package com.didi.sdk.foundation.map.hotmap

private const val TAG = "DrawMarkerAndFence --> "
/**
 * 扎帐点
 */
private const val Z_INDEX_MARKER = 88

/**
 * 不规则围栏
 */
private const val Z_INDEX_FENCE = 89
