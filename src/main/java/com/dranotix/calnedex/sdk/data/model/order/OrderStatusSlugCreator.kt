/*
 * Restores an OrderStatusSlug from the constant name its writeToParcel wrote.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class OrderStatusSlugCreator : Parcelable.Creator<OrderStatusSlug> {

    override fun createFromParcel(parcel: Parcel): OrderStatusSlug {
        // Throws on a null string or on a name matching no constant.
        return OrderStatusSlug.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<OrderStatusSlug?> {
        return arrayOfNulls(size)
    }
}
