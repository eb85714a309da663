/*
 * Wraps optional count data in a Parcelable envelope. Its single field is written as an int
 * presence flag, followed, when present, by the nested object's own parceling, and it is read back
 * the same way.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductsCount(
    val data: ProductsCountData? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        data = parcel.let { if (it.readInt() == 0) null else ProductsCountData.CREATOR.createFromParcel(it) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null data writes just 0, which the constructor turns back into null.
            if (data == null) writeInt(0) else {
                writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductsCount> {
        override fun createFromParcel(parcel: Parcel) = ProductsCount(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProductsCount?>(size)
    }
}
