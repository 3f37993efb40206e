/*
 * Shows or hides a sub-passenger title view in response to two broadcasts about a serial order,
 * and opens a travel detail page for that order on request. setView should come before
 * onCreatePage, since every view call is skipped while mView is null. onCreatePage hides the view,
 * hands this presenter to it and registers the receiver; onDestroyPage unregisters it, so the two
 * calls must be paired. The receiver writes mVisibleStatus and mSerialOid, which
 * changeViewByNavStatus and forwardToSubTravelDetailPage later read.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.didi.sdk.foundation.tools.BroadcastTools
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.PageContainer
import com.peltelin.driver.order_serving.serving.util.PageNavigator
import com.peltelin.driver.order_serving.traveldetail.SubTravelDetailPage
import com.peltelin.driver.util.PageUtil

class SubPassengerInfoPresenter(context: Context) {

    companion object {
        const val STATUS_GONE = 0
        const val STATUS_VISIBLE = 1
    }

    /**
     * Only the show broadcast sets this to STATUS_VISIBLE, which lets changeViewByNavStatus apply
     * view types.
     */
    private var mVisibleStatus = STATUS_GONE
    /**
     * Stays null until a show broadcast arrives and is kept after a hide, so the detail page
     * receives the last id seen.
     */
    private var mSerialOid: String? = null
    private var isSerialOrder: Boolean = false

    private var mView: ISubPassengerInfoView? = null

    fun setView(view: ISubPassengerInfoView) {
        mView = view
    }

    fun onCreatePage() {
        updateGlobalDataAndView()
        mView?.setPresenter(this)
        registerBroadcast()
    }

    private fun updateGlobalDataAndView() {
        mVisibleStatus = STATUS_GONE
        dismissSubPsgView()
    }

    private fun dismissSubPsgView() {
        mView?.setViewVisible(View.GONE)
    }

    private fun updateGlobalView(textString: String) {
        mView?.setSubPsgTitleInfo(textString)
    }

    fun changeViewByNavStatus(isInNavPage: Boolean) {
        // Nav changes while hidden are dropped, and a later show does not reapply the type.
        if (mVisibleStatus == STATUS_VISIBLE) {
            mView?.setViewType(if (isInNavPage) ViewType.NAV_VIEW else ViewType.NOMAl_VIEW)
        }
    }

    fun onDestroyPage() {
        BroadcastTools.unregisterReceiver(mReceiver)
    }

    fun forwardToSubTravelDetailPage(context: Context?) {
        PageUtil.trackSubTravelDetailClick()
        val bundle = Bundle()
        bundle.putString("params_oid", mSerialOid)
        // The context must be a PageContainer or null, or the cast throws ClassCastException.
        PageNavigator.navigate(SubTravelDetailPage::class.java, bundle, context as PageContainer?)
    }

    /**
     * As a property initializer, this is created at construction, before onCreatePage registers
     * it.
     */
    private val mReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_serial_received_view_show" -> { // 连单展示的广播
                    PageUtil.dismissPopups()
                    isSerialOrder = true
                    mSerialOid = intent.getStringExtra("param_serial_strive_oid")
                    mVisibleStatus = STATUS_VISIBLE
                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setSubPsgTitleInfo(context.getString(R.string.serial_finish_btn))
                }
                "action_serial_received_view_hide" -> { // 连单消失的广播
                    // A hide leaves mSerialOid and isSerialOrder unchanged.
                    mVisibleStatus = STATUS_GONE
                    mView?.setViewVisible(View.GONE)
                }
            }
        }
    }

    private fun registerBroadcast() {
        BroadcastTools.registerReceiver(mReceiver,
                listOf("action_serial_received_view_show",
                        "action_serial_received_view_hide"))
    }
}
