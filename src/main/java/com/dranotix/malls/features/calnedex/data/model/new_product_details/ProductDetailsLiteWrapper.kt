/*
 * Pairs lightweight product data with its metadata and parcels them by hand. writeToParcel writes
 * the data and then the meta inline. CREATOR reads them back in the same order through the
 * Parcelize-generated creators. Two helpers check whether images or share points are present.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.parcelableCreator

@Keep
data class ProductDetailsLiteWrapper(
        val productDataLite: ProductDataLite,
        val productMetaLite: ProductMetaLite
) : Parcelable {
    /**
     * Returns null, not false, when productImages is null, so callers get three possible outcomes.
     */
    fun isHasSlider() = productDataLite.productImages?.isNotEmpty()
    fun isHasSharePoint() = productDataLite.sharePoints != null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetailsLiteWrapper> {
            override fun createFromParcel(parcel: Parcel): ProductDetailsLiteWrapper {
                // Nested values are written inline, so they are read back through their creators
                return ProductDetailsLiteWrapper(
                        parcelableCreator<ProductDataLite>().createFromParcel(parcel),
                        parcelableCreator<ProductMetaLite>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ProductDetailsLiteWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order must match createFromParcel, or each creator would read the other's bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productDataLite.writeToParcel(parcel, flags)
        productMetaLite.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
