/*
 * Pairs optional tracking data with optional meta information as a Parcelable. Each is written as
 * an int presence flag followed by the nested object's own parceling. Data always comes before
 * meta, and the private constructor reads them in that order.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Meta

@Keep
data class ProductsTracking(
    val data: ProductsTrackingData? = null,
    val meta: Meta? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        data = parcel.let { if (it.readInt() == 0) null else ProductsTrackingData.CREATOR.createFromParcel(it) },
        meta = parcel.let { if (it.readInt() == 0) null else Meta.CREATOR.createFromParcel(it) },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (data == null) writeInt(0) else {
                writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.apply {
            if (meta == null) writeInt(0) else {
                writeInt(1)
                meta.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductsTracking> {
        override fun createFromParcel(parcel: Parcel) = ProductsTracking(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProductsTracking?>(size)
    }
}
