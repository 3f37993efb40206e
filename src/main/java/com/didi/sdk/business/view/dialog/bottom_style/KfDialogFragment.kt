/*
 * Renders a DialogServiceProvider.DialogInfo as a bottom dialog on top of AbsDialogFragment.
 * onViewCreated posts OnCreateViewImplRunnable, sends the info's track event and then calls the
 * onViewCreatedImpl hook. onStart pins the window to the bottom at full width and starts the
 * auto-dismiss countdown. updateLayout fills the title, close view, message and buttons, and
 * passes whether the title and message are shown into refresh hooks that subclasses may override.
 * Button taps reach onButtonAction, which passes the button's type and scheme_type, with the
 * stored key, to the click listener.
 */
package com.didi.sdk.business.view.dialog.bottom_style

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.view.dialog.hundredtenkdqhapn.AbsDialogFragment
import com.didi.sdk.business.view.dialog.hundredtenkdqhapn.ButtonClickListener
import com.didi.sdk.business.view.dialog.hundredtenkdqhapn.DismissClickListener
import com.peltelin.driver.R

/**
 * Bottom-style dialog that draws the title, message and buttons of a [DialogServiceProvider.DialogInfo].
 * A pressed button closes the dialog (unless its dismissOnClick is cleared) and goes to the click
 * listener. A dialog without buttons gets a close view; one with autoDismissMillis closes by itself.
 */
open class KfDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : AbsDialogFragment() {

    private var clickListener: DialogServiceProvider.OnClickListener? = null
    /**
     * Passed back unchanged with every click.
     */
    private var key: String? = null

    fun setClickListener(listener: DialogServiceProvider.OnClickListener?, key: String?) {
        clickListener = listener
        this.key = key
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_kf_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted, so it runs after onViewCreatedImpl below and after the current layout pass.
        view.post(OnCreateViewImplRunnable(this))
        // Sent on every view creation, so again if the view is re-created.
        dialogInfo.trackEvent?.let { OmegaTracker.getInstance().track(it.id, it.params) }
        onViewCreatedImpl(view, savedInstanceState)
    }

    /**
     * Empty hook for subclasses, called at the end of onViewCreated.
     */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so the bottom gravity and full width
        // are applied here.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // startDismissCountdown is only called while countDownTimer is null, so a repeated onStart
        // does not start a second countdown while one is set.
        if (dialogInfo.autoDismissMillis > 0 && countDownTimer == null) {
            startDismissCountdown(dialogInfo.autoDismissMillis)
        }
    }

    fun updateLayout() {
        // Does nothing before the view exists, or if the layout has no title view.
        val titleView = view?.findViewById<TextView>(R.id.kf_dialog_title) ?: return
        val titleShown = !dialogInfo.title.isNullOrEmpty()
        titleView.text = dialogInfo.title
        titleView.visibility = if (titleShown) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.kf_dialog_close)?.run {
            // The close view is shown only when the button list is empty; its DismissClickListener
            // gets this fragment and true.
            visibility = if (dialogInfo.buttons.isEmpty()) View.VISIBLE else View.GONE
            setOnClickListener(DismissClickListener(this@KfDialogFragment, true))
        }
        // The message is centered with no line limit (Int.MAX_VALUE) and no highlight color.
        val msgShown = refreshMsgView(dialogInfo.message, null, Gravity.CENTER, Int.MAX_VALUE, titleShown)
        (getMsgView() as? TextView)?.maxHeight = MaxContentViewHeight()
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
    }

    /**
     * Shows content in the message view and returns whether it is shown.
     */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // Returns false without changing anything when there is no message view or it is not a
        // TextView.
        val msgView = getMsgView() as? TextView ?: return false
        // Null and empty both hide the view, so "" gives GONE and false.
        val shown = !content.isNullOrEmpty()
        msgView.text = content
        msgView.gravity = contentGravity
        msgView.maxLines = contentMaxLineCount
        msgView.visibility = if (shown) View.VISIBLE else View.GONE
        return shown
    }

    open fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        val container = getButtonContainer() ?: return
        // Rebuilt from scratch on every call, so calling updateLayout again does not duplicate
        // buttons.
        container.removeAllViews()
        for (info in button) {
            val textView = layoutInflater.inflate(R.layout.view_kf_dialog_button, container, false) as TextView
            textView.text = info.text
            // Highlighted buttons get the highlight color and bold; the others keep the layout's
            // style.
            if (info.highlight) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.kf_dialog_highlight))
                textView.setTypeface(null, Typeface.BOLD)
            }
            textView.setOnClickListener(ButtonClickListener(textView, info, this))
            container.addView(textView)
        }
        // An empty list hides the container, which is also when updateLayout shows the close view.
        container.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onButtonAction(buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        // Does nothing without a listener.
        clickListener?.onClick(buttonInfo.type, buttonInfo.scheme_type, key)
    }

    /**
     * Null before the view is created and after it is destroyed.
     */
    fun getMsgView(): View? = view?.findViewById(R.id.kf_dialog_message)

    fun getButtonContainer(): ViewGroup? = view?.findViewById(R.id.kf_dialog_buttons)
}
