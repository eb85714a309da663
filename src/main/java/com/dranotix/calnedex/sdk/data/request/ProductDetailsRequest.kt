/*
 * Holds a product options string and an optional quantity. It parcels them as a string followed by
 * a flagged long, which ProductDetailsRequestCreator reads back in the same order.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProductDetailsRequest(
    var options: String? = null,
    var quantity: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(options)
            // Nullable quantity is prefixed with a presence flag (0 = null, 1 = present)
            val amount = quantity
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, a quantity of 3 writes 1 then 3L, while null writes only 0.
                writeLong(amount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsRequest> = ProductDetailsRequestCreator()
    }

}
