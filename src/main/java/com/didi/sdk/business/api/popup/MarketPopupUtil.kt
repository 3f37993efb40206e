package com.didi.sdk.business.api.popup

import com.didichuxing.apollo.sdk.Apollo

object MarketPopupUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "kfdriver_pop_source_config"

    /**
     * Returns the server-provided source when "use_service" is enabled,
     * otherwise the configured "zx_act_main_part" text, or "" if none applies.
     */
    fun getSourceTxt(serverSource: String?): String {
        val toggle = Apollo.getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        // With the toggle off, neither the server source nor the configured text is used, so the
        // result is always empty.
        if (toggle.allow()) {
            val params = toggle.experiment
            if (params.getParam("use_service", 0) == 1) {
                // A null or empty server source falls through to the configured text instead of
                // returning.
                if (!serverSource.isNullOrEmpty()) {
                    return serverSource
                }
            }
            val sourceTxt = toggle.experiment.getParam("zx_act_main_part", "")
            if (!sourceTxt.isNullOrEmpty()) {
                return sourceTxt
            }
        }
        return ""
    }

}
