/*
 * Carries an optional list of ProductTracking entries across Android Parcels. The Parcel
 * constructor and writeToParcel must match each other step for step. An int 0 marks a null list.
 * Otherwise a 1 is written, then the count, then each item inline through its own writeToParcel,
 * so no class name or class loader is stored.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductsTrackingData(
    val products: List<ProductTracking>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Presence flag, then the size and the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ProductTracking>(size)
            // Example: a list of two items is stored as 1, 2 and then two ProductTracking
            // payloads. The count must be read before the items, or every later read shifts.
            repeat(size) { list.add(ProductTracking.CREATOR.createFromParcel(parcel)) }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val products = products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsTrackingData> {
        override fun createFromParcel(parcel: Parcel): ProductsTrackingData {
            return ProductsTrackingData(parcel)
        }

        override fun newArray(size: Int): Array<ProductsTrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
