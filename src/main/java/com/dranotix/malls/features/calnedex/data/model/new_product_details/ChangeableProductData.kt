/*
 * Bundles the product fields that can change between loads: an optional discount, two stock flags
 * and a price. writeToParcel writes each field behind a 0/1 presence flag. CREATOR reads them back
 * in the same order, because Kotlin evaluates the constructor arguments from left to right.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChangeableProductData(
    val discount: DiscountLite?,
    val inStock: Boolean?,
    val isLowInStock: Boolean?,
    val price: Double?
) : Parcelable {

    /**
     * True only when both the discount and its price are present, so a discount with a null price
     * gives false. The result is never actually null.
     */
    val isHasDiscountedPrice: Boolean? get() = discount?.price != null

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // each nullable value is preceded by a 0/1 presence flag
        if (discount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The discount is written inline rather than with writeParcelable, so the reader calls
            // DiscountLite.CREATOR directly at this same position.
            discount.writeToParcel(this, flags)
        }
        if (inStock == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (inStock) 1 else 0)
        }
        if (isLowInStock == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isLowInStock) 1 else 0)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeableProductData> {
        override fun createFromParcel(parcel: Parcel): ChangeableProductData {
            return ChangeableProductData(
                if (parcel.readInt() == 0) null else DiscountLite.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ChangeableProductData?> {
            return arrayOfNulls(size)
        }
    }
}
