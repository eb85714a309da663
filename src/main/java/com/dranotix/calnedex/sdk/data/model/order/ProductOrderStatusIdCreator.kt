/*
 * Restores a ProductOrderStatusId from the constant name written by its writeToParcel.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class ProductOrderStatusIdCreator : Parcelable.Creator<ProductOrderStatusId> {

    override fun createFromParcel(parcel: Parcel): ProductOrderStatusId {
        // Throws on a null string or an unknown name.
        return ProductOrderStatusId.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ProductOrderStatusId?> {
        return arrayOfNulls(size)
    }
}
