/*
 * Implemented by GuardIconAttachHelper to store the icon's latest position.
 */
package com.didi.sdk.business.audiorecorder.guardview

/**
 * Told where the guard icon now lies inside its drag layout.
 */
interface GuardIconLocUpdateCallback {
    fun onLocUpdate(left: Int, top: Int)
}
