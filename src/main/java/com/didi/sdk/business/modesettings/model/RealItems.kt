package com.didi.sdk.business.modesettings.model

/**
 * The option rows of the mode-settings pages.
 */
class RealItems {

    /** A route-plan option; selected is 1 for the chosen one. */
    class IsDirect(var selected: Int, val title: String)
}
