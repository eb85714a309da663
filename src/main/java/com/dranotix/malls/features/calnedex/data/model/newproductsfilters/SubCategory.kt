/*
 * A category node that Android data binding can observe and that can be passed through a Parcel,
 * with child categories of the same type nested inside it. The parcel constructor reads values in
 * exactly the order writeToParcel writes them. Each nullable Long and the child list are preceded
 * by a 0/1 presence flag. Children are written and read recursively through CREATOR. isSelected is
 * declared in the class body, so it is left out of the parcel and out of the data class equals,
 * hashCode and copy.
 */
package com.dranotix.malls.features.calnedex.data.model.newproductsfilters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

@Keep
data class SubCategory(
    val id: Long? = null,
    val name: String? = null,
    val categoryTitle: String? = null,
    val quantity: Long? = null,
    val image: String? = null,
    val appBanner: String? = null,
    val subCategories: List<SubCategory>? = null
):BaseObservable(), Parcelable {

    /**
     * False for both a null image and an empty string.
     */
    val isHasImage get() = !image.isNullOrEmpty()

    @get:Bindable
    var isSelected: Boolean = false
    set(value) {
        field=value
        notifyPropertyChanged(126) // BR.selected
    }


    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString(),
      parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else {
          // The size was written before the children, so the reader knows how many records follow,
          // for example flag 1, size 2, then two full child records.
          val size = parcel.readInt()
          val list = ArrayList<SubCategory>(size)
          for (index in 0 until size) {
              // Each child reads its own fields from the same parcel, so the field order must stay
              // identical to writeToParcel or every later value shifts.
              list.add(CREATOR.createFromParcel(parcel))
          }
          list
      }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 for null lets the reader tell a missing id apart from a real value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(categoryTitle)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(quantity)
        }
        parcel.writeString(image)
        parcel.writeString(appBanner)
        if (subCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategories.size)
            for (subCategory in subCategories) {
                // Children are written inline and recursively, so a deeply nested tree grows the
                // call stack when written and when read.
                subCategory.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(parcel)
        }

        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }
}
