/*
 * Shows a weak-message card: refresh fills the title and content, shows the bottom button only
 * when its text is non-empty, and remembers the message in _msg. One listener serves both the
 * button and the whole card, and onClick reads _msg, so clicks depend on refresh having run first.
 * build inflates the fixed layout into a new holder.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.WebService
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.msg.db.HomeMsg

open class HomeWeakMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView),
    View.OnClickListener {
    private val titleView = itemView.findViewById<KfTextView>(R.id.motorcade_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.motorcade_content)
    private val clickTxt = itemView.findViewById<KfTextView>(R.id.click_txt).also {
        it.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    private var _msg: HomeMsg? = null

    override fun refresh(msg: HomeMsg) {
        // Skips rebinding when an equal message is already shown, so repeated binds leave the
        // views untouched.
        if (_msg == msg) {
            return
        }
        _msg = msg

        titleView.text = msg.mTitle
        contentView.text = msg.mText

        val bottom = msg.mBottom
        if (!TextUtils.isEmpty(bottom?.mText)) {
            clickTxt.visibility = View.VISIBLE
            clickTxt.text = msg.mBottom?.mText
        } else {
            clickTxt.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The bottom URL opens only when the message, its bottom and the URL are all non-null.
            R.id.click_txt -> {
                // Open the link of the bottom button
                val msg = _msg
                if (msg != null) {
                    val bottom = msg.mBottom
                    if (bottom != null) {
                        val url = bottom.mUrl
                        if (url != null) {
                            WebService.getInstance().openUrl(DriverApplication.getInstance(), url)
                        }
                    }
                }
            }
            // A card click asserts _msg is non-null, so it requires a prior refresh.
            itemView.id -> {
                performCardClick(_msg!!)
            }
        }
    }

    companion object {

        @JvmStatic
        protected val LAYOUT_ID = R.layout.layout_home_weak_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeWeakMsgViewHolder {
            // Passing false uses root only for layout params and leaves attaching the view to the
            // caller.
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeWeakMsgViewHolder(itemView)
        }
    }

}
