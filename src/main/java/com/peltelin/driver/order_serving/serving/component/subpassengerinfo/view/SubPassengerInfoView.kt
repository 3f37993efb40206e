/*
 * A FrameLayout bar that inflates its own layout and binds the title and a click listener at
 * construction. Its presenter lives while the view is attached: attaching builds a new presenter,
 * hands it this view and starts it with onCreatePage. Detaching calls onDestroyPage on whatever
 * presenter setPresenter stored and then drops it. The presenter reaches the view only through the
 * ISubPassengerInfoView methods.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/**
 * The serial order's bar on the serving page. It runs its presenter while it is attached; a click
 * opens the serial order's trip detail.
 */
class SubPassengerInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ISubPassengerInfoView {

    /**
     * Filled only through setPresenter; the instance created on attach is kept here only if it is
     * handed back that way, and only what is kept here gets destroyed on detach.
     */
    private var mPresenter: SubPassengerInfoPresenter? = null
    private val title: TextView

    val presenter: SubPassengerInfoPresenter?
        get() = mPresenter

    init {
        // Inflates into this view itself, so the title and the other children live inside this
        // FrameLayout.
        inflate(context, R.layout.view_sub_passenger_info, this)
        title = findViewById(R.id.sub_psg_title)
        // The whole bar is the click target, not only the title.
        setOnClickListener(SubPassengerInfoClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh presenter is made on every attach, so a view that is detached and attached again
        // gets a new one each time.
        SubPassengerInfoPresenter(context).apply {
            setView(this@SubPassengerInfoView)
            onCreatePage()
        }
    }

    override fun onDetachedFromWindow() {
        // onDestroyPage runs before the reference is cleared, so a later attach starts cleanly.
        mPresenter?.onDestroyPage()
        mPresenter = null
        super.onDetachedFromWindow()
    }

    override fun setPresenter(presenter: SubPassengerInfoPresenter) {
        mPresenter = presenter
    }

    override fun setViewVisible(visibility: Int) {
        this.visibility = visibility
    }

    override fun setSubPsgTitleInfo(title: String) {
        this.title.text = title
    }

    /** The navigation page shows a smaller bar. */
    override fun setViewType(type: ViewType) {
        // Sizes are in scaled pixels: NAV_VIEW gets 14 and every other type gets 16.
        title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, if (type == ViewType.NAV_VIEW) 14f else 16f)
    }
}
