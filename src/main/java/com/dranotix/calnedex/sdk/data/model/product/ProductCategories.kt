/*
 * Wraps an optional list of Category items and serialises it to an Android Parcel. Each element is
 * written through Category's own writeToParcel and rebuilt through Category.CREATOR in the same
 * order. The reader mirrors the writer step by step, so both must change together.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Category

@Keep
data class ProductCategories(
    val data: List<Category>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Presence flag, then the list size, then each item
        parcel.apply {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // An empty list writes 1 then 0 and comes back as an empty list, not null.
                writeInt(data.size)
                for (category in data) {
                    category.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR :
        Parcelable.Creator<ProductCategories> {
        override fun createFromParcel(
            parcel: Parcel
        ): ProductCategories {
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The stored count sets both the capacity and the loop bound, so each Category
                // must read back exactly what it wrote.
                val items = ArrayList<Category>(size)
                for (i in 0 until size) {
                    items.add(Category.CREATOR.createFromParcel(parcel))
                }
                items
            }

            return ProductCategories(
                list
            )
        }

        override fun newArray(size: Int): Array<ProductCategories?> {
            return arrayOfNulls(size)
        }
    }
}
