/*
 * Holds a compact product summary (stock, quantity limits, pricing, discount, images and
 * price-upon-request details) and flattens it into an Android Parcel. writeToParcel emits the
 * fields in declaration order, and the CREATOR companion rebuilds them by reading in that same
 * order, so the two must always change together. Every nullable field except the price label is
 * preceded by an int presence flag: 0 means null, and 1 means a value follows.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Discount
import com.dranotix.calnedex.sdk.data.model.common.Image

@Keep
data class ProductLite(
        val productQuantity: Long? = null,
        val minimumQuantity: Long? = null,
        val maximumQuantity: Long? = null,
        val lowInStock: Long? = null,
        val isLowInStock: Boolean? = null,
        val inStock: Boolean? = null,
        val isCombination: Boolean? = null,
        val price: Double? = null,
        val discount: Discount? = null,
        val discountedPrice: Double? = null,
        val shareEstimationPoints: Double? = null,
        val productImages: List<Image>? = null,
        val priceUponRequestLabel: String? = null,
        val isPriceUponRequest: Boolean? = null
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * For example, productQuantity = 5 writes int 1 and then long 5, while a null productQuantity
     * writes only int 0, so the reader takes the flag and skips the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productQuantity)
        }

        if (minimumQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minimumQuantity)
        }

        if (maximumQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maximumQuantity)
        }

        if (lowInStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lowInStock)
        }

        // Booleans take two ints: the presence flag, then 1 for true or 0 for false, so inStock =
        // false writes 1, 0.
        if (isLowInStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLowInStock) 1 else 0)
        }

        if (inStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (inStock) 1 else 0)
        }

        if (isCombination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCombination) 1 else 0)
        }

        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }

        // The discount is written inline with no class name, so the reader must call
        // Discount.createFromParcel directly, and that call must consume exactly what
        // Discount.writeToParcel wrote.
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discount.writeToParcel(dest, flags)
        }

        if (discountedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discountedPrice)
        }

        if (shareEstimationPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(shareEstimationPoints)
        }

        // The list is written as flag, element count, then each image inline, so two images give
        // 1, 2, image one, image two.
        if (productImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productImages.size)

            for (image in productImages)
                image.writeToParcel(dest, flags)
        }

        // There is no presence flag here because writeString records null itself, and the reader
        // mirrors this with a plain readString.
        dest.writeString(priceUponRequestLabel)

        if (isPriceUponRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPriceUponRequest) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductLite> {
        override fun createFromParcel(parcel: Parcel): ProductLite {
            // Arguments are positional, and each readInt consumes a flag before its value, so
            // reordering parameters or reads would shift every later field.
            return ProductLite(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else Discount.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else arrayListOf<Image>().apply {
                        // The count is read after the presence flag, so a count of 0 yields an
                        // empty, non-null list.
                        val size = parcel.readInt()
                        for (index in 0 until size) add(
                                Image.CREATOR.createFromParcel(parcel)
                        )
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The framework uses this to allocate typed arrays for bulk unparceling.
         */
        override fun newArray(size: Int): Array<ProductLite?> = arrayOfNulls(size)
    }
}
