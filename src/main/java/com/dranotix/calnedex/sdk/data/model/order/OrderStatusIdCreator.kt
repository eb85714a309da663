/*
 * Restores an OrderStatusId from the constant name written by its writeToParcel.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class OrderStatusIdCreator : Parcelable.Creator<OrderStatusId> {

    override fun createFromParcel(parcel: Parcel): OrderStatusId {
        // A null string fails at !!, and an unknown name makes valueOf throw.
        return OrderStatusId.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<OrderStatusId?> {
        return arrayOfNulls(size)
    }
}
