/*
 * Shows a popup banner as a tappable image loaded with Glide. newInstance stores the banner data
 * in the arguments, and onCreate reads it back into mData. onViewCreated pads the image after a
 * post, then either starts the load or reports an empty URL, and wires the image and close clicks.
 * onResume records the show under the data id.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.fragment.CloseClickListener
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupImageClickListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.PopupShowRecorder
import com.peltelin.driver.util.ReportUtil

internal class PopupImageFragment : PopupBannerItemFragment() {

    companion object {
        fun newInstance(
            data: PopupBannerItem.Data
        ): PopupImageFragment {

            val args = Bundle()
            args.putSerializable(KEY_DATA, data)

            val fragment = PopupImageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mData: PopupBannerItem.Data

    override val data: PopupBannerItem.Data get() = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        // Data is set only when the arguments hold a PopupBannerItem.Data, so the fragment must be
        // created through newInstance; otherwise later reads of mData or data throw.
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(KEY_DATA) as? PopupBannerItem.Data)?.let {
            this.mData = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_popup_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = view.findViewById<ImageView>(R.id.image_view)
        // Posted, so the 18dp padding is applied on a later turn of the view's message queue
        // rather than inline.
        imageView.post(ImagePaddingRunnable(imageView))
        // With no URL nothing is loaded and the image stays blank; the report sends code 1 with
        // the banner's statId.
        if (!StringUtils.isEmpty(this.mData.url)) {
            Glide.with(view.context).asDrawable()
                .load(this.mData.url)
                .listener(ImageLoadListener(this))
                .into(imageView)
        } else {
            // 图片链接为空
            ReportUtil.report("d_swan_popup", 1, this.mData.statId)
        }
        imageView.setOnClickListener(PopupImageClickListener(this, imageView))
        view.findViewById<ImageView>(com.didi.pay.R.id.iv_close).setOnClickListener(CloseClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the popup records another show.
        PopupShowRecorder.recordShow(this.mData.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
