/*
 * Models a product's stock, price, quantity, images and price-on-request settings, and writes them
 * to a Parcel in a fixed sequence that ProductCreator replays. Each nullable field is preceded by
 * an int presence flag, nested DiscountLite and ImagesLite values are written inline by their own
 * writeToParcel, and the three non-null fields close the stream.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Product(
    val discount: DiscountLite,
    val inStock: Boolean?,
    val isLowInStock: Boolean?,
    val price: Double?,
    var productQuantity: Int?,
    var shareEstimationPoint: Double?,
    var productImages: ArrayList<ImagesLite>?,
    var isColorOptionChanged: Boolean = false,
    var isPriceUponRequest: Boolean = false,
    var priceUponRequestLabel: String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Discount is written first with no flag because it is never null, and ProductCreator
        // reads it first.
        discount.writeToParcel(parcel, flags)

        if (inStock == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A Boolean takes one or two ints: null writes 0, and a value writes 1 followed by 1
            // for true or 0 for false.
            parcel.writeInt((if (inStock) 1 else 0))
        }

        if (isLowInStock == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt((if (isLowInStock) 1 else 0))
        }

        if (price == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }

        if (productQuantity == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(productQuantity!!)
        }

        if (shareEstimationPoint == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(shareEstimationPoint!!)
        }

        if (productImages == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written before the elements so that the reader knows how many ImagesLite
            // entries follow, and an empty list writes 1 then 0.
            parcel.writeInt(productImages!!.size)
            for (imagesLite in productImages!!) {
                imagesLite.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isColorOptionChanged) 1 else 0)
        parcel.writeInt(if (isPriceUponRequest) 1 else 0)
        parcel.writeString(priceUponRequestLabel)
    }

    companion object {
        @JvmField
        val CREATOR = ProductCreator()
    }
}
