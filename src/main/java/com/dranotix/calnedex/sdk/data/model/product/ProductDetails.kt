/*
 * Pairs optional product data with optional metadata and parcels them as two flag-prefixed nested
 * objects, data first, then meta.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductDetails(
    val data: ProductData? = null,
    val meta: ProductMeta? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes straight into this parcel right after its flag.
            data.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            // Kotlin evaluates the arguments left to right, so the data flag and body are read
            // before the meta flag, matching the write order; both checks treat 0 as null.
            return ProductDetails(
                if (parcel.readInt() == 0) null else ProductData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ProductMeta.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
