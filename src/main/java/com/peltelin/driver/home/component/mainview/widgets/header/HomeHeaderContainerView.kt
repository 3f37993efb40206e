/*
 * Shows a HeaderInfo in two TextViews: the online state, and the texts that are present, one per
 * line. bindPartial edits the held HeaderInfo and then rebinds it in full.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.home.model.HomePageInfo

/**
 * The header card: the online state, then one line for each header text that is present.
 */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val statusView = TextView(context).apply { id = R.id.home_header_status }
    private val infoView = TextView(context).apply { id = R.id.home_header_info }
    private var info = HomePageInfo.HeaderInfo()

    init {
        orientation = VERTICAL
        addView(statusView)
        addView(infoView)
    }

    fun bind(headerInfo: HomePageInfo.HeaderInfo) {
        // Keeps the given object itself, so a later bindPartial changes that same HeaderInfo.
        info = headerInfo
        statusView.setText(if (headerInfo.online) R.string.home_online else R.string.home_offline)
        // locInfo "A", hotMap null and reward "C" show as "A" and "C" on two lines; all three null
        // leave the view empty.
        infoView.text = listOfNotNull(headerInfo.locInfo, headerInfo.hotMap, headerInfo.reward).joinToString("\n")
    }

    /**
     * Updates the fields named by the keys (online, locInfo, hotMap, reward) and shows the result.
     */
    fun bindPartial(payloads: Map<String, Any?>) {
        // A missing or null online value leaves the state as it was, while a present null text
        // clears that line.
        payloads["online"]?.let { info.online = it as Boolean }
        if (payloads.containsKey("locInfo")) info.locInfo = payloads["locInfo"] as String?
        if (payloads.containsKey("hotMap")) info.hotMap = payloads["hotMap"] as String?
        if (payloads.containsKey("reward")) info.reward = payloads["reward"] as String?
        bind(info)
    }
}
