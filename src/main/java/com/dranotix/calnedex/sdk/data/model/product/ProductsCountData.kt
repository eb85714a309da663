/*
 * Holds a count plus paging figures (total items, total pages, current page, next page) that Gson
 * can fill from JSON and that Android can pass around as a Parcelable. Each of the five nullable
 * longs is written as an int flag followed by the value when present. The order is fixed: count,
 * totalItems, totalPages, currentPage, nextPage. The private constructor reads them back in that
 * same order.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductsCountData(
    val count: Long? = null,
    @SerializedName("totalItems") val totalItems: Long? = null,
    @SerializedName("totalPages") val totalPages: Long? = null,
    @SerializedName("currentPage") val currentPage: Long? = null,
    @SerializedName("nextPage") val nextPage: Long? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        count = parcel.let { if (it.readInt() == 0) null else it.readLong() },
        totalItems = parcel.let { if (it.readInt() == 0) null else it.readLong() },
        totalPages = parcel.let { if (it.readInt() == 0) null else it.readLong() },
        currentPage = parcel.let { if (it.readInt() == 0) null else it.readLong() },
        nextPage = parcel.let { if (it.readInt() == 0) null else it.readLong() },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Example: count = null and totalItems = 40 start the parcel with 0, then 1 and 40.
            // The reader takes the 0 as null without consuming a long, which keeps the following
            // flag aligned.
            if (count == null) writeInt(0) else {
                writeInt(1)
                writeLong(count)
            }
        }
        parcel.apply {
            if (totalItems == null) writeInt(0) else {
                writeInt(1)
                writeLong(totalItems)
            }
        }
        parcel.apply {
            if (totalPages == null) writeInt(0) else {
                writeInt(1)
                writeLong(totalPages)
            }
        }
        parcel.apply {
            if (currentPage == null) writeInt(0) else {
                writeInt(1)
                writeLong(currentPage)
            }
        }
        parcel.apply {
            if (nextPage == null) writeInt(0) else {
                writeInt(1)
                writeLong(nextPage)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductsCountData> {
        override fun createFromParcel(parcel: Parcel) = ProductsCountData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProductsCountData?>(size)
    }
}
