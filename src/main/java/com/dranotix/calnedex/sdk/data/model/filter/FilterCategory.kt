/*
 * Describes one category with an optional id and count, text fields, image links and a nested list
 * of child categories of the same type, and copies it through a Parcel. Each nullable Long and the
 * child list are preceded by a 0/1 presence flag, and children are written recursively, depth
 * first, so the reader rebuilds the same tree in one pass.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterCategory(val id: Long? = null,
                          val name: String? = null,
                          val categoryTitle: String? = null,
                          val quantity: Long? = null,
                          @SerializedName("subCategories")
                          val subCategories: List<FilterCategory>? = null,
                          val image: String? = null,
                          val appBanner: String? = null
    ) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FilterCategory> = FilterCategoryCreator()
    }

    class FilterCategoryCreator : Parcelable.Creator<FilterCategory> {
        override fun createFromParcel(parcel: Parcel): FilterCategory {
            // The reads go id flag and value, name, categoryTitle, quantity flag and value, child
            // list, image, appBanner; one missing or extra read shifts every later field.
            return FilterCategory(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<FilterCategory>(size)
                    repeat(size) { list.add(FilterCategory.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterCategory?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel has no null Long, so a flag comes first: an id of 5 becomes 1 then 5, and null
        // becomes only 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(name)
        out.writeString(categoryTitle)
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantity)
        }
        if (subCategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subCategories.size)
            for (subCategory in subCategories) subCategory.writeToParcel(out, flags)
        }
        out.writeString(image)
        out.writeString(appBanner)
    }
}
