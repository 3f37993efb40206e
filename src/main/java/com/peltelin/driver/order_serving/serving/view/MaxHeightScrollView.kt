/*
 * Caps the height a ScrollView can measure. When a positive maximum is read from the layout
 * attribute or set in code, it replaces the parent's height spec with an AT_MOST spec.
 */
package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.peltelin.driver.R

/**
 * 有最大高度限制的ScrollView
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attributes, defStyleAttr) {

    var maxH = 0

    init {
        val ta = context.obtainStyledAttributes(attributes, R.styleable.MaxHeightScrollView)
        // If the attribute is absent, maxH stays 0 and no cap applies.
        maxH = ta.getLayoutDimension(R.styleable.MaxHeightScrollView_msv_maxHeight, maxH)
        ta.recycle()
    }

    /**
     * The new cap applies on the next measure pass, because this setter does not request a layout
     * itself.
     */
    fun setMaxHeight(height: Int) {
        maxH = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, maxH 300 gives an AT_MOST 300 spec, so 500px of content measures at most
        // 300 and scrolls; a maxH of 0 or less keeps the parent's spec unchanged.
        val maxHeightSpec = if (maxH > 0) {
            MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, maxHeightSpec)
    }
}
