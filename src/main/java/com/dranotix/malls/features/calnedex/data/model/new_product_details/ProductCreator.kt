/*
 * Rebuilds a Product by reading the Parcel in exactly the order Product.writeToParcel wrote it, so
 * any change to the order or flags on one side must be matched on the other, or later fields will
 * read the wrong values.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ProductCreator : Parcelable.Creator<Product> {
    override fun createFromParcel(parcel: Parcel): Product {
        var discount = DiscountLite.CREATOR.createFromParcel(parcel)
        // A first read of 0 means null and skips the value, and otherwise the second read is the
        // value itself.
        var inStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        var isLowInStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        var price = if (parcel.readInt() == 0) null else parcel.readDouble()
        var productQuantity = if (parcel.readInt() == 0) null else parcel.readInt()
        var shareEstimationPoint = if (parcel.readInt() == 0) null else parcel.readDouble()
        // This reads the productImages field: a presence flag, then the count, then that many
        // ImagesLite entries.
        var categoryImages: ArrayList<ImagesLite>? =
            if (parcel.readInt() == 0) null else {
                // Element count followed by each image
                val size = parcel.readInt()
                val list = ArrayList<ImagesLite>(size)
                repeat(size) {
                    list.add(ImagesLite.CREATOR.createFromParcel(parcel))
                }
                list
            }
        var isColorOptionChanged = parcel.readInt() != 0
        var isPriceUponRequest = parcel.readInt() != 0
        // The label was written from a non-null String, so the non-null assertion matches what
        // writeToParcel stores.
        var priceUponRequestLabel = parcel.readString()!!

        return Product(
            discount,
            inStock,
            isLowInStock,
            price,
            productQuantity,
            shareEstimationPoint,
            categoryImages,
            isColorOptionChanged,
            isPriceUponRequest,
            priceUponRequestLabel
        )
    }

    override fun newArray(size: Int): Array<Product?> {
        return arrayOfNulls(size)
    }
}
