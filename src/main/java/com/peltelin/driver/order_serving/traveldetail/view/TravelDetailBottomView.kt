/*
 * Shows the end-off button and its tip text on the travel detail page, driven by the trip's serial
 * info. initData hides the whole view unless show_button is 1. Otherwise it registers with the
 * online-state service and renders the button and tip for the current online state. Later online
 * and offline callbacks re-render from the presenter's serial info, so the presenter must be set
 * before those events. The listener is removed on detach.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.tools.applyText
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.TravelDetailContract
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * 展示结束收车按钮 && 收车文案
 */
class TravelDetailBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnlineStateServiceProvider.OnlineStateListener2 {

    private var endOff: TextView? = null
    private var tipLayout: ViewGroup? =null
    private var tipText: TextView? = null

    internal var presenter: TravelDetailContract.Presenter? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.layout_travel_detail_bottom, this)
        endOff = findViewById(R.id.tv_end_off)
        tipLayout = findViewById(R.id.ll_tip)
        tipText = findViewById(R.id.tv_tip)

    }

    /**
     * 行程详情页面按钮view
     */
    fun initData(serialInfo: NTripInfoResponse.SerialInfo?) {
        // This early return leaves the child views and listener registration untouched and
        // collapses the whole bottom bar.
        if (serialInfo == null || !shouldShowView(serialInfo)) {
            visibility = View.GONE
            return
        }
        setEndOffButton(serialInfo)
        setTipText(serialInfo)
    }

    /**
     * 是否展示view
     */
    private fun shouldShowView(serialInfo: NTripInfoResponse.SerialInfo?): Boolean {
        return serialInfo != null && serialInfo.show_button == 1
    }

    /**
     * 设置收车按钮
     */
    private fun setEndOffButton(serialInfo: NTripInfoResponse.SerialInfo?) {
        if (shouldShowView(serialInfo)) {

            // Registration happens on each call that reaches this branch, while removal happens
            // only in onDetachedFromWindow.
            OnlineStateService.getInstance().addListener(this)
            setEndOffText(serialInfo, OnlineStateService.getInstance().isOnline())

        } else {
            endOff?.visibility = View.GONE
        }
    }

    /**
     * 设置收车按钮，在/不在线时的待tip文案
     */
    private fun setEndOffText(serialInfo: NTripInfoResponse.SerialInfo?, isOnline: Boolean) {
        // When online, the button is clickable at full opacity with a listener bound to this
        // serial info. When offline, it is dimmed to 0.5 and made non-clickable without removing
        // an earlier listener.
        if (isOnline) {
            endOff?.let {

                it.applyText(serialInfo?.online_text)
                it.isClickable = true
                it.alpha = 1.0f
                it.setOnClickListener(
                    TravelDetailEndOffClickListener(this, serialInfo)
                )
            }
        } else {
            endOff?.let {
                it.applyText(serialInfo?.offline_text)
                it.isClickable = false
                it.alpha = 0.5f
            }
        }
    }

    /**
     * 设置收车文案
     */
    private fun setTipText(serialInfo: NTripInfoResponse.SerialInfo?) {
        tipText?.applyText(serialInfo?.explain_text)
        // 有文案时跟随收车按钮的可见性
        tipLayout?.visibility = if (serialInfo?.explain_text.isNullOrEmpty()) {
            View.GONE
        } else {
            endOff?.visibility ?: View.GONE
        }
    }

    private fun refreshText(serialInfo: NTripInfoResponse.SerialInfo?, isOnline: Boolean) {
        setEndOffText(serialInfo, isOnline)
        setTipText(serialInfo)

    }

    /**
     * Unregisters before detaching so the service stops calling back into a detached view.
     */
    override fun onDetachedFromWindow() {
        OnlineStateService.getInstance().removeListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * The stored presenter supplies the serial info that the online-state callbacks re-read, and
     * it handles end-off clicks.
     */
    fun setPresenterAndView(presenter: TravelDetailContract.Presenter?, view: TravelDetailContract.View?) {
        this.presenter = presenter
    }

    override fun onStartOffFail(triggeredBySetOnline: Boolean) {
        // no-op
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        // Uses the presenter's serial info rather than the one given to initData, so the text
        // follows the presenter's current data.
        refreshText(presenter?.serialInfo, true)
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        refreshText(presenter?.serialInfo, false)
    }

    override fun onEndOffFail(triggeredBySetOnline: Boolean) {
        // Shows the toast only when the callback's triggeredBySetOnline flag is true; other
        // end-off failures stay silent.
        if (triggeredBySetOnline) {
            ToastService.getInstance().showToast(R.string.trip_info_set_offline_fail)
        }
    }


}
