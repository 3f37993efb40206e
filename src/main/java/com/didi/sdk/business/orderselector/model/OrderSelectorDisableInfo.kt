/*
 * Parcelable that writes itself as a single Gson JSON string and is read back by parsing that
 * string into a new instance, so nested objects travel without any per-field parcel code.
 */
package com.didi.sdk.business.orderselector.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Why taking orders is not allowed and until when (headerInfo.endTime, server seconds), with the
 * advantages listed on the time-fence page. It travels in a Bundle as its JSON.
 */
class OrderSelectorDisableInfo : Parcelable {
    var openStatus = 0
    var headerInfo: HeaderInfo? = null
    var advantageInfo: AdvantageInfo? = null

    class HeaderInfo {
        var title: String? = null
        var endTime: Long? = null
    }

    class AdvantageInfo {
        var title: String? = null
        var items: List<Item>? = null

        class Item {
            var title: String? = null
            var desc: String? = null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are ignored; the whole object, nested classes included, becomes one string.
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderSelectorDisableInfo> {
            // Must read exactly the single string that writeToParcel wrote.
            override fun createFromParcel(source: Parcel): OrderSelectorDisableInfo =
                Gson().fromJson(source.readString(), OrderSelectorDisableInfo::class.java)

            override fun newArray(size: Int) = arrayOfNulls<OrderSelectorDisableInfo>(size)
        }
    }
}
