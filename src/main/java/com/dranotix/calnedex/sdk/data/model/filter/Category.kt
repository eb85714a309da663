/*
 * Holds one category and its nested Children subcategories, and converts it to and from an Android
 * Parcel. writeToParcel emits the fields in a fixed order, and CategoryCreator.createFromParcel
 * reads them back in the same order, handing each child to Children's writeToParcel and CREATOR.
 * Strings go through writeString, which handles null itself. The nullable Long values and the
 * child list each get an int presence flag first.
 */
package com.dranotix.calnedex.sdk.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Category(
    val app_banner: String? = null,
    val children: List<Children>? = null,
    val id: Long? = null,
    val image: String? = null,
    val name: String? = null,
    val quantity: Long? = null,
    val categoryTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // app_banner comes first here, while Children writes its appBanner last, so
        // Children.CREATOR cannot read a Category parcel.
        out.writeString(app_banner)
        // Presence flag, then the size and each item
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(out, flags)
            }
        }
        // A primitive long cannot carry null, so a 0 flag stands for null. An id of 42 becomes the
        // int 1 followed by the long 42.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(image)
        out.writeString(name)
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(quantity)
        }
        out.writeString(categoryTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()

        class CategoryCreator : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                val appBanner = parcel.readString()
                val children: ArrayList<Children>?
                if (parcel.readInt() == 0) {
                    children = null
                } else {
                    val size = parcel.readInt()
                    children = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        children.add(Children.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                // The flag is read before the long to mirror the write, and it is consumed even
                // when the value is null.
                val id = if (parcel.readInt() == 0) null else parcel.readLong()
                val image = parcel.readString()
                val name = parcel.readString()
                val quantity = if (parcel.readInt() == 0) null else parcel.readLong()
                val categoryTitle = parcel.readString()
                return Category(appBanner, children, id, image, name, quantity, categoryTitle)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
