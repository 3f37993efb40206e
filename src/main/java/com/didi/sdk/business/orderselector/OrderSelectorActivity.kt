/*
 * Order selector screen hosting a ViewPager whose pages come from the flavor's tab list; the title
 * bar's back action finishes it, and show starts it from any context.
 */
package com.didi.sdk.business.orderselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.orderselector.view.PagesAdapter
import com.didi.sdk.business.view.BaseRawActivity

/**
 * The order selector: one page per tab of this flavor.
 */
class OrderSelectorActivity : BaseRawActivity() {

    lateinit var pagesAdapter: PagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_selector)
        titleBar.setTitleHasBack(getString(R.string.order_selector_title)) { finish() }
        // The tabs are set before the adapter is attached, so the pager already has them on its
        // first layout.
        pagesAdapter = PagesAdapter(supportFragmentManager).apply { setData(FlavorConfig.getTabs()) }
        findViewById<ViewPager>(R.id.orderSelectorPager).adapter = pagesAdapter
    }

    companion object {
        /** Opens the selector; a context that is no activity starts it in a new task. */
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, OrderSelectorActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context, such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
