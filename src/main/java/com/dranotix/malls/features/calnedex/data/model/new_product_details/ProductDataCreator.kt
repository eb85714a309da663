/*
 * Rebuilds a ProductData from a Parcel by reading each field in the order
 * ProductData.writeToParcel wrote it, then passing them to the constructor in declaration order.
 * Nullable scalars and the nullable image and selected-option lists are guarded by a presence int,
 * where 0 means null and any other value means the data follows. Nested records are rebuilt by
 * their own creators, which must consume exactly what their writeToParcel produced. newArray
 * supplies the typed array the framework needs when unparceling arrays of ProductData.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable

class ProductDataCreator : Parcelable.Creator<ProductData> {
    /**
     * Reading is positional with no field tags, so a mismatch in any single read shifts every
     * later field.
     */
    public override fun createFromParcel(parcel: Parcel) : ProductData {
        val tmpId : Long?
        if (parcel.readInt() == 0) {
            tmpId = null
        } else {
            // This branch is reached only when the flag was nonzero, and the long follows
            // immediately.
            tmpId = parcel.readLong()
        }
        val tmpName : String? = parcel.readString()
        val tmpProductImages : ArrayList<Images>?
        if (parcel.readInt() == 0) {
            tmpProductImages = null
        } else {
            // The count written before the records sets both the initial capacity and the number
            // of Images records read.
            var tmpProductImagesSize : Int = parcel.readInt()
            tmpProductImages = ArrayList<Images>(tmpProductImagesSize)
            for (i in 0 until tmpProductImagesSize) {
                tmpProductImages.add(Images.CREATOR.createFromParcel(parcel))
            }
        }
        // Discount has no presence flag because the writer always writes it, and parcel.run simply
        // returns the created Discount.
        val tmpDiscount : Discount = parcel.run {
                        Discount.CREATOR.createFromParcel(parcel)
                    }
        val tmpIsFeatured : Boolean?
        if (parcel.readInt() == 0) {
            tmpIsFeatured = null
        } else {
            // Any nonzero int reads as true, which matches the writer's 1/0 encoding.
            tmpIsFeatured = parcel.readInt()!=0
        }
        val tmpInStock : Boolean?
        if (parcel.readInt() == 0) {
            tmpInStock = null
        } else {
            tmpInStock = parcel.readInt()!=0
        }
        val tmpIsLowInStock : Boolean?
        if (parcel.readInt() == 0) {
            tmpIsLowInStock = null
        } else {
            tmpIsLowInStock =parcel.readInt()!=0
        }
        val tmpStoreName : String? = parcel.readString()
        val tmpPrice : Double?
        if (parcel.readInt() == 0) {
            tmpPrice = null
        } else {
            tmpPrice = parcel.readDouble()
        }
        val tmpSku : String? = parcel.readString()
        val tmpDescription : String? = parcel.readString()
        val tmpProductAttribute : ArrayList<Attribute>
        // No flag precedes this list, so its size is read at once, since productAttribute is never
        // null when written.
        var tmpProductAttributeSize : Int = parcel.readInt()
        tmpProductAttribute = ArrayList<Attribute>(tmpProductAttributeSize)
        for (i in 0 until tmpProductAttributeSize) {
            tmpProductAttribute.add(Attribute.CREATOR.createFromParcel(parcel))
        }
        val tmpSizeChartExists : Boolean?
        if (parcel.readInt() == 0) {
            tmpSizeChartExists = null
        } else {
            tmpSizeChartExists = parcel.readInt()!=0
        }
        val tmpInWishlist : Boolean?
        if (parcel.readInt() == 0) {
            tmpInWishlist = null
        } else {
            tmpInWishlist = parcel.readInt()!=0
        }
        // productQuantity is read as a bare int, matching the unflagged write.
        val tmpProductQuantity = parcel.readInt()
        val tmpProductOptions : ArrayList<ProductOptions>
        var tmpProductOptionsSize : Int = parcel.readInt()
        tmpProductOptions = ArrayList<ProductOptions>(tmpProductOptionsSize)
        for (i in 0 until tmpProductOptionsSize) {
            // parcelableCreator from kotlinx.parcelize fetches the CREATOR of ProductOptions,
            // which must read exactly what ProductOptions.writeToParcel wrote.
            tmpProductOptions.add(kotlinx.parcelize.parcelableCreator<ProductOptions>().createFromParcel(parcel))
        }
        val tmpSelectedOptionsArray : ArrayList<SelectedOptions>?
        if (parcel.readInt() == 0) {
            tmpSelectedOptionsArray = null
        } else {
            var tmpSelectedOptionsArraySize : Int = parcel.readInt()
            tmpSelectedOptionsArray = ArrayList<SelectedOptions>(tmpSelectedOptionsArraySize)
            for (i in 0 until tmpSelectedOptionsArraySize) {
                tmpSelectedOptionsArray.add(SelectedOptions.CREATOR.createFromParcel(parcel))
            }
        }
        val tmpImage : String? = parcel.readString()
        val tmpStoreId : Long?
        if (parcel.readInt() == 0) {
            tmpStoreId = null
        } else {
            tmpStoreId = parcel.readLong()
        }
        val tmpTCode : String? = parcel.readString()
        val tmpSizechartType : String? = parcel.readString()
        // Arguments are positional in declaration order, so adding a field means updating this
        // call, the read sequence and writeToParcel together.
        val productdataLinkedTreeNode : ProductData = ProductData(tmpId, tmpName, tmpProductImages,
            tmpDiscount, tmpIsFeatured, tmpInStock, tmpIsLowInStock, tmpStoreName, tmpPrice, tmpSku,
            tmpDescription, tmpProductAttribute, tmpSizeChartExists, tmpInWishlist, tmpProductQuantity,
            tmpProductOptions, tmpSelectedOptionsArray, tmpImage, tmpStoreId, tmpTCode,
            tmpSizechartType)
        return productdataLinkedTreeNode
    }

    /**
     * Returns an array of nulls of the requested size for the framework to fill.
     */
    public override fun newArray(size: Int) : Array<ProductData?> {
        return arrayOfNulls<ProductData>(size)
    }
}
