/*
 * Wraps a product with its option groups and the user's chosen options, changes the product's
 * quantity in place, and answers pricing questions from the product's fields. It also writes all
 * three parts to an Android Parcel by hand and reads them back. Each nullable part is written as a
 * 0/1 presence int, followed by its data when present, and lists also write their size before
 * their items. createFromParcel must read product, options and selectedOptionsArray in this same
 * order, or later fields would be read from the wrong positions.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductOptionsLiteWrapper(
    val product: Product?,
    val options: ArrayList<ProductOptionsLite>?,
    var selectedOptionsArray: ArrayList<SelectedOptions>? = null
) : Parcelable {


    /**
     * Changes the product object itself and returns the new count, so 2 becomes 3. When there is
     * no product or its quantity is null, nothing changes and null is returned.
     */
    fun increaseItemQuantity(): Int?{
        product?.apply {
            productQuantity = productQuantity?.plus(1)
        }

        return product?.productQuantity
    }

    /**
     * Mirrors increaseItemQuantity but adds -1, so 3 becomes 2. A null product or a null quantity
     * yields null.
     */
    fun decreaseItemQuantity(): Int?{
        product?.apply {
            productQuantity = productQuantity?.plus(-1)
        }

        return product?.productQuantity
    }

    /**
     * True only when a discount price exists and the product is not price-upon-request. The !!
     * cannot throw, because a non-null discount price implies a non-null product.
     */
    val isHasDiscountedPrice: Boolean
        get() = product?.discount?.price != null && !product!!.isPriceUponRequest

    /**
     * False when there is no product.
     */
    val isPriceUponRequest: Boolean
        get() = product != null && product!!.isPriceUponRequest

    /**
     * Falls back to an empty string when the product or its label is missing.
     */
    fun priceUponRequestLabel(): String {
        return product?.priceUponRequestLabel ?: ""
    }

    val isHasSharePoint: Boolean
        get() = product?.shareEstimationPoint != null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val tmpOptions = options
            dest.writeInt(tmpOptions.size)
            // The loop variable shadows the options property, so each item in the list is written
            // in turn.
            for (options in tmpOptions) {
                options.writeToParcel(dest, flags)
            }
        }
        if (selectedOptionsArray == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val tmpSelectedOptionsArray = selectedOptionsArray
            // The local copy is still typed as nullable, so !! is needed even though the null
            // check above passed.
            dest.writeInt(tmpSelectedOptionsArray!!.size)
            for (selectedOptions in tmpSelectedOptionsArray) {
                selectedOptions.writeToParcel(dest, flags)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOptionsLiteWrapper> = object : Parcelable.Creator<ProductOptionsLiteWrapper> {
            override fun createFromParcel(source: Parcel): ProductOptionsLiteWrapper {
                return ProductOptionsLiteWrapper(
                    source.run {
                        // Each readInt here consumes the presence flag that writeToParcel wrote
                        // for the same field.
                        if (readInt() == 0) {
                            null
                        } else {
                            Product.CREATOR.createFromParcel(source)
                        }
                    },
                    source.run {
                        if (readInt() == 0) {
                            null
                        } else {
                            val tmpOptions = readInt()
                            // The list is sized from the written count, and repeat reads exactly
                            // that many items, e.g. a count of 3 reads three options.
                            val tmpOptionsDest = ArrayList<ProductOptionsLite>(tmpOptions)
                            repeat(tmpOptions) {
                                // parcelableCreator obtains the Creator for ProductOptionsLite,
                                // which rebuilds each item from the parcel.
                                tmpOptionsDest.add(kotlinx.parcelize.parcelableCreator<ProductOptionsLite>().createFromParcel(source))
                            }
                            tmpOptionsDest
                        }
                    },
                    source.run {
                        if (readInt() == 0) {
                            null
                        } else {
                            val tmpSelectedOptions = readInt()
                            val tmpSelectedOptionsDest = ArrayList<SelectedOptions>(tmpSelectedOptions)
                            repeat(tmpSelectedOptions) {
                                tmpSelectedOptionsDest.add(SelectedOptions.CREATOR.createFromParcel(source))
                            }
                            tmpSelectedOptionsDest
                        }
                    }
                )
            }

            // Supplies typed arrays of nulls that the Parcelable framework fills in.
            override fun newArray(size: Int): Array<ProductOptionsLiteWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
