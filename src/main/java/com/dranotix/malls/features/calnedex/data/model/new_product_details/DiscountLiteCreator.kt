/*
 * Rebuilds DiscountLite from a Parcel by reading the presence flag and then, if the flag is
 * nonzero, the double that DiscountLite.writeToParcel stored.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable

class DiscountLiteCreator : Parcelable.Creator<DiscountLite> {
    override fun createFromParcel(parcel: Parcel): DiscountLite {
        val price = if (parcel.readInt() == 0)
            null
        else {
            parcel.readDouble()
        }
        return DiscountLite(price)
    }

    override fun newArray(size: Int): Array<DiscountLite?> {
        return arrayOfNulls(size)
    }
}
