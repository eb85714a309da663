/*
 * Parcels two optional parts, a nested CategoriesData and a list of Category, and puts an int
 * presence flag before each one. The CategoriesData is written inline by its own writeToParcel and
 * read back by its CREATOR, so both classes' layouts sit back to back in one parcel.
 * createFromParcel reads the two sections in the order that writeToParcel writes them. Swapping
 * either side shifts every later read.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoriesList(
    val `data`: CategoriesData? = null,
    val categories: List<Category>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // Presence flag, then the size and each item
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // With two categories, the stream after the data section is 1, then 2, then each
            // Category's fields in turn.
            out.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesList> = CategoriesListCreator()

        class CategoriesListCreator : Parcelable.Creator<CategoriesList> {
            override fun createFromParcel(parcel: Parcel): CategoriesList {
                val data = if (parcel.readInt() == 0) null else CategoriesData.CREATOR.createFromParcel(parcel)
                var categories: ArrayList<Category>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Category>(size)
                    var index = 0
                    while (index != size) {
                        list.add(Category.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    categories = list
                }
                return CategoriesList(data, categories)
            }

            override fun newArray(size: Int): Array<CategoriesList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
