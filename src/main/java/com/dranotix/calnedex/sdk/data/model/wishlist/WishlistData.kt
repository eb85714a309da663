/*
 * Carries one page of wishlist results (product items, counts, paging numbers and categories)
 * across an Android Parcel. writeToParcel lays out the seven fields in declaration order, each
 * behind a 0/1 presence flag, and the nested creator reads them back in that same order before
 * calling the constructor. Lists are written as a size followed by each element's own parcel form,
 * so ProductData and Category must read back exactly what they write.
 */
package com.dranotix.calnedex.sdk.data.model.wishlist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.product.ProductData

@Keep
data class WishlistData(
    val items: List<ProductData>? = null,
    val count: Long? = null,
    @SerializedName("totalItems") val totalItems: Long? = null,
    @SerializedName("totalPages") val totalPages: Long? = null,
    @SerializedName("currentPage") val currentPage: Long? = null,
    @SerializedName("nextPage") val nextPage: Long? = null,
    val categories: List<Category>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a list, a flag of 1 is followed by the element count and then the elements. An empty
     * list therefore writes 1 then 0 and reads back as an empty list, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            items.forEach { i ->
                i.writeToParcel(dest, flags)
            }
        }
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(count)
        }
        if (totalItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalItems)
        }
        if (totalPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalPages)
        }
        if (currentPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(currentPage)
        }
        if (nextPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nextPage)
        }
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            categories.forEach { i ->
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = WishlistDataCreator()
    }

    class WishlistDataCreator: Parcelable.Creator<WishlistData> {
        override fun createFromParcel(parcel: Parcel): WishlistData {
            // The reading order must mirror writeToParcel exactly, because swapping any two reads
            // shifts every later field. For example, reading count before items would take the
            // items flag as count's flag.
            val items: ArrayList<ProductData>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                // Capacity is taken from the written size, and the loop then reads that many
                // ProductData records in sequence.
                items = ArrayList(size)
                for (index in 0 until size) {
                    items.add(ProductData.CREATOR.createFromParcel(parcel))
                }
            }
            val count = if (parcel.readInt() == 0) { null } else parcel.readLong()
            val totalItems = if (parcel.readInt() == 0) { null } else parcel.readLong()
            val totalPages = if (parcel.readInt() == 0) { null } else parcel.readLong()
            val currentPage = if (parcel.readInt() == 0) { null } else parcel.readLong()
            val nextPage = if (parcel.readInt() == 0) { null } else parcel.readLong()
            // Uses the same layout as items but tests the flag against nonzero instead of zero.
            // Both forms treat 0 as null and any other flag as present.
            var categories: ArrayList<Category>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                categories = ArrayList(size)
                for (index in 0 until size) {
                    categories.add(Category.CREATOR.createFromParcel(parcel))
                }
            }
            return WishlistData(items, count, totalItems, totalPages, currentPage, nextPage, categories)
        }

        override fun newArray(size: Int): Array<WishlistData?> {
            return arrayOfNulls(size)
        }
    }
}
