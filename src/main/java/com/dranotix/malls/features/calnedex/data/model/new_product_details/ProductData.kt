/*
 * Holds a product detail record and flattens it into an Android Parcel so it can be passed between
 * components. ProductDataCreator rebuilds it by reading the same fields back in the same order. A
 * nullable scalar is sent as a 0/1 presence int followed by its value. A list is sent as a count
 * followed by each element's own parcel form, and a string goes straight through writeString. Any
 * change to field order or encoding here must be mirrored in ProductDataCreator, or every later
 * field is read from the wrong position.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, whose CREATOR field is looked up
 * reflectively when unparceling.
 */
@Keep
data class ProductData(

    val id: Long?,

    val name: String?,

    val productImages: ArrayList<Images>?,

    val discount: Discount,

    val isFeatured: Boolean?,

    val inStock: Boolean?,

    val isLowInStock: Boolean?,

    val storeName: String?,

    val price: Double?,

    val sku: String?,

    val description: String?,

    val productAttribute: ArrayList<Attribute>,

    val sizeChartExists: Boolean?,

    var inWishlist: Boolean?,

    var productQuantity: Int,

    val productOptions: ArrayList<ProductOptions>,

    var selectedOptionsArray: ArrayList<SelectedOptions>? = null,

    val image: String?,

    val storeId: Long?,

    val tCode: String?,

    val sizechartType: String?

) : Parcelable {

    /**
     * Writes the fields in exactly the order ProductDataCreator.createFromParcel reads them. For
     * example, id = 42 writes int 1 then long 42, while a null id writes only int 0 and the reader
     * then skips the long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag (0/1) followed by the value
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // writeString encodes null itself, so strings need no presence flag.
        parcel.writeString(name)
        val productImages = productImages
        // A null list writes only 0, while a present list writes 1, its size, then each Images
        // record, so an empty list (1, 0) stays distinct from null.
        if (productImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productImages.size)
            for (productimagesrecord in productImages) {
                productimagesrecord.writeToParcel(parcel, flags)
            }
        }
        // discount is non-null, so it is written with no flag, and Discount's own writeToParcel
        // must match Discount.CREATOR.
        discount.writeToParcel(parcel, flags)
        val isFeatured = isFeatured
        if (isFeatured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag, with true as 1 and false as
            // 0.
            parcel.writeInt(if (isFeatured) 1 else 0)
        }
        val inStock = inStock
        if (inStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inStock) 1 else 0)
        }
        val isLowInStock = isLowInStock
        if (isLowInStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLowInStock) 1 else 0)
        }
        parcel.writeString(storeName)
        val price = price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(sku)
        parcel.writeString(description)
        val productAttribute = productAttribute
        // productAttribute is non-null, so only its size precedes the records and the reader
        // expects no flag here.
        parcel.writeInt(productAttribute.size)
        for (productattributeRecord in productAttribute) {
            productattributeRecord.writeToParcel(parcel, flags)
        }
        val sizeChartExists = sizeChartExists
        if (sizeChartExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sizeChartExists) 1 else 0)
        }
        val inWishlist = inWishlist
        if (inWishlist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inWishlist) 1 else 0)
        }
        // productQuantity is a plain Int and is written without a presence flag.
        parcel.writeInt(productQuantity)
        val productOptions = productOptions
        parcel.writeInt(productOptions.size)
        for (productOptionsRecords in productOptions) {
            productOptionsRecords.writeToParcel(parcel, flags)
        }

        // selectedOptionsArray is a var that defaults to null, so it uses the flag, size and
        // records form.
        val selectedOptionsArray = selectedOptionsArray
        if (selectedOptionsArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedOptionsArray.size)
            for (selectedOptionsrecord in selectedOptionsArray) {
                selectedOptionsrecord.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(image)
        val storeId = storeId
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        }
        parcel.writeString(tCode)
        parcel.writeString(sizechartType)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
      return 0
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = ProductDataCreator()
    }
}
