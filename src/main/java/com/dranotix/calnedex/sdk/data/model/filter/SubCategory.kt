/*
 * Describes a category node with an optional id and quantity, name, image and title strings, and a
 * recursive list of child SubCategory nodes, and copies it through a Parcel. Its field order
 * differs from FilterCategory's: the child list comes last and the strings sit between the
 * numbers, so the two parcel layouts cannot be read as each other.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubCategory(val id: Long? = null,
                       val name: String? = null,
                       val quantity: Long? = null,
                       val image: String? = null,
                       val category_title: String? = null,
                       @SerializedName("subCategories")
val subCategories: List<SubCategory>? = null): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubCategory> = SubCategoryCreator()
    }

    class SubCategoryCreator : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory {
            // The reads go id flag and value, name, quantity flag and value, image,
            // category_title, then the child list, each child parsed by this same creator.
            return SubCategory(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SubCategory>(size)
                    repeat(size) { list.add(SubCategory.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(name)
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantity)
        }
        out.writeString(image)
        out.writeString(category_title)
        // Example: one child with no children of its own writes 1, 1, then that child's fields,
        // ending with its own 0 for a null list, which stops the recursion.
        if (subCategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subCategories.size)
            for (subCategory in subCategories) subCategory.writeToParcel(out, flags)
        }
    }
}
