/*
 * Builds a popup web page fragment whose web container is sized from the screen width and the
 * banner data's ratio. newInstance puts the data, its URL and flags turning off the title bar and
 * back navigation into the arguments. After the base setup, onViewCreated resizes the close
 * button, hides the placeholder and sets the container's width and height.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.dimenToPx
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    companion object {
        fun newInstance(
            data: PopupBannerItem.Data
        ): CustomWidthPopupWebViewFragment {

            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)

            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //close button
        val closeButtonLp = LinearLayout.LayoutParams(
            R.dimen._36_dp.dimenToPx(),
            R.dimen._36_dp.dimenToPx()
        )
        // A square 36dp close button with only a 5dp top margin; these new params replace any
        // margins or gravity the layout gave it.
        closeButtonLp.setMargins(0, R.dimen._5_dp.dimenToPx(), 0, 0)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = closeButtonLp
        //placeholder
        val placeholder = requireView().findViewById<View>(R.id.view_placeholder)
        placeholder.visibility = View.GONE

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Width is the screen width minus 10dp. For example, a 1080 px screen at density 3 gives
        // 1080 − 30 = 1050 px, and a ratio of 0.5 then gives a height of 525 px, with fractions
        // truncated.
        val fragmentWidth = screenWidth - R.dimen._10_dp.dimenToPx()
        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container)
        webContainer.layoutParams.width = fragmentWidth
        webContainer.layoutParams.height = (fragmentWidth * data.ratio)
            .toInt()
        webContainer.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
