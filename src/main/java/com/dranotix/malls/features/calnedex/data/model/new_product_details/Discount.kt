/*
 * A parcelable wrapper for an optional discount price, stored as a presence flag followed by the
 * value when there is one.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Discount(
        val price: Double?
) : Parcelable {
    /**
     * A price of 12.5 writes 1 and then 12.5. A null price writes only 0, and createFromParcel
     * then skips readDouble.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        // 0/1 presence flag before the optional price
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
