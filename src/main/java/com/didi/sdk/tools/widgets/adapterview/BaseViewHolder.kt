/*
 * getView calls bind again each time a row is reused for another item.
 */
package com.didi.sdk.tools.widgets.adapterview

import android.view.View

/**
 * One row of a [BaseAdapter]: its view and how an item is shown in it.
 */
abstract class BaseViewHolder<T>(val itemView: View) {

    abstract fun bind(item: T)
}
