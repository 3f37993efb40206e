/*
 * Reports dock-related Omega events: each method sends an event named from FlavorAssistantWindow's
 * prefix plus a fixed suffix, with page and dock_status as its two attributes.
 */
package com.didi.sdk.business.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

internal class AssistantWindowOmegaUtil {
    companion object {
        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String) {
            // With the prefix "hh", the event id becomes "hh_dri_dock_sw"; trackDockCheck yields
            // "hh_dri_dock_ck".
            OmegaTracker.getInstance().trackEvent(
                FlavorAssistantWindow.getTrackEventIdPrefix() + "_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status
                )
            )
        }

        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String) {
            OmegaTracker.getInstance().trackEvent(
                FlavorAssistantWindow.getTrackEventIdPrefix() + "_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status
                )
            )
        }
    }
}
