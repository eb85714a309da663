/*
 * Holds an optional discount price and flattens it into an Android Parcel, which
 * DiscountLiteCreator reads back in the same order.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DiscountLite(val price: Double?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // An int flag comes first: null writes just 0, while a price of 12.5 writes 1 and then
        // 12.5.
        if (price == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DiscountLiteCreator()
    }
}
