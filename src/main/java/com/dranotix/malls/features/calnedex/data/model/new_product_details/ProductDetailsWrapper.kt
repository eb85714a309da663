/*
 * Full-detail counterpart that parcels ProductData and then ProductMeta inline, and CREATOR reads
 * them back in that order. Besides checking for images and a discounted price, it changes the
 * wrapped ProductData in place. The quantity counters and the wishlist flag update that shared
 * instance, so every holder of the same ProductData sees the change.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.parcelableCreator

@Keep
data class ProductDetailsWrapper(
        val productData: ProductData,
        val productMeta: ProductMeta
) : Parcelable {
    /**
     * Null rather than false when productImages is null.
     */
    fun isHasSlider() = productData.productImages?.isNotEmpty()
    fun isHasDiscountedPrice() = productData.discount.price != null
    /**
     * Increments with no upper bound and returns the new value, so 1 becomes 2.
     */
    fun increaseItemQuantity(): Int {
        productData.productQuantity++
        return productData.productQuantity
    }

    /**
     * Decrements with no lower bound, so a quantity of 0 becomes -1.
     */
    fun decreaseItemQuantity(): Int {
        productData.productQuantity--
        return productData.productQuantity
    }

    fun setIsInWishList(isInWishList: Boolean) {
        productData.inWishlist = isInWishList
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetailsWrapper> {
            override fun createFromParcel(parcel: Parcel): ProductDetailsWrapper {
                // Nested values are written inline, so they are read back through their creators
                return ProductDetailsWrapper(
                        parcelableCreator<ProductData>().createFromParcel(parcel),
                        parcelableCreator<ProductMeta>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ProductDetailsWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productData.writeToParcel(parcel, flags)
        productMeta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


}
