/*
 * Base for home message card holders: bind accepts only items of type 3, 20, 5 or 6, casts their
 * data to HomeMsg and passes it to the subclass refresh. Shared helpers show a tag label and route
 * clicks through MsgRouter while reporting statistics.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.util.StatisticsUtils

abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    abstract fun refresh(msg: HomeMsg)

    /**
     * Final, so every subclass goes through this type check. Other types throw only in debug mode;
     * in release they are skipped and the view keeps whatever it last showed.
     */
    final override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        if (itemData.type == 3
            || itemData.type == 20
        || itemData.type == 5
        || itemData.type == 6
        ) {
            refresh(itemData.data as HomeMsg)
        } else {
            if (AppInfoService.getInstance().isDebugMode()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
            }
        }
    }

    /**
     * The effective tag is kept on the view itself, so calls with an equal tag toggle: tag A on an
     * empty view shows A, a second A hides it and returns null, and a third shows it again.
     */
    protected open fun refreshTagView(tag: HomeMsg.TagBean?, tagView: KfTextView): HomeMsg.TagBean? {
        // A tag equal to the one already set on the view is dropped
        var realTag = tag
        if (realTag == tagView.tag) {
            realTag = null
        }
        tagView.tag = realTag

        if (!StringUtils.isEmpty(realTag?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = realTag?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return realTag
    }

    /**
     * Both click helpers route the message and then report its mStatisticsContent under "home";
     * they differ only in the number passed to MsgRouter.route, 1 here and 3 for the card.
     */
    protected open fun performButtonClick(msg: HomeMsg) {
        MsgRouter.route(itemView.context, msg, 1)

        //上报点击按钮事件：
        StatisticsUtils.report("home", msg.mStatisticsContent)
    }

    protected open fun performCardClick(msg: HomeMsg) {
        MsgRouter.route(itemView.context, msg, 3)
        //上报点击卡片事件：
        StatisticsUtils.report("home", msg.mStatisticsContent)
    }

}
