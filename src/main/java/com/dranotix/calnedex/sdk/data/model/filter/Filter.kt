/*
 * Holds one filter with a title, two keys and an optional list of FilterCategory entries, and
 * copies it through an Android Parcel. FilterCreator reads the fields in exactly the order
 * writeToParcel writes them, so changing one side means changing the other.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Filter(val title: String? = null,
                   val paramKey: String? = null,
                   val key: String? = null,
                   val values: List<FilterCategory>? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Filter> = FilterCreator()
    }

    class FilterCreator: Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<FilterCategory>(size)
                    repeat(size) { list.add(FilterCategory.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(paramKey)
        out.writeString(key)
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: two categories give flag 1, size 2, then both category records back to
            // back; an empty list gives 1, 0 and nothing after.
            out.writeInt(values.size)
            for (value in values) value.writeToParcel(out, flags)
        }
    }
}
