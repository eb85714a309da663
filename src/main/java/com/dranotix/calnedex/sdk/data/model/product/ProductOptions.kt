/*
 * Wraps an optional ProductOptionsData and parcels it as a presence flag followed by the data
 * written inline.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductOptions(
        val data: ProductOptionsData? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductOptions> {
        /**
         * A flag of 0 yields ProductOptions with null data; otherwise
         * ProductOptionsData.createFromParcel must read exactly what its writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): ProductOptions {
            return ProductOptions(
                    if (parcel.readInt() == 0) null else ProductOptionsData.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ProductOptions?> {
            return arrayOfNulls(size)
        }
    }
}
