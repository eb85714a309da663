/*
 * Turns a nullable list of FilterCategory items into an Android Parcel and rebuilds it from one,
 * so the holder can travel in an Intent or Bundle. writeToParcel and
 * CategoriesDataCreator.createFromParcel must handle the same sequence in the same order: an int
 * presence flag, then a count, then each item in its own encoding through FilterCategory's
 * writeToParcel and CREATOR.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoriesData(
    val categories: List<FilterCategory>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then the size and each item
        if (categories == null) {
            // A null list is a single 0 int. An empty list writes 1 and then 0, so null and empty
            // stay distinct after the round trip.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesData> = CategoriesDataCreator()

        class CategoriesDataCreator :
            Parcelable.Creator<CategoriesData> {
            override fun createFromParcel(parcel: Parcel): CategoriesData {
                val categories: ArrayList<FilterCategory>?
                if (parcel.readInt() == 0) {
                    categories = null
                } else {
                    val size = parcel.readInt()
                    categories = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        categories.add(FilterCategory.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return CategoriesData(categories)
            }

            override fun newArray(size: Int): Array<CategoriesData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
