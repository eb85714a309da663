/*
 * Restores a ProductOrderStatusSlug from the constant name its writeToParcel wrote.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class ProductOrderStatusSlugCreator : Parcelable.Creator<ProductOrderStatusSlug> {

    override fun createFromParcel(parcel: Parcel): ProductOrderStatusSlug {
        // Throws on a null string or a name with no matching constant.
        return ProductOrderStatusSlug.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ProductOrderStatusSlug?> {
        return arrayOfNulls(size)
    }
}
