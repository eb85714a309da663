/*
 * Represents one product size that a PickerBottomSheet can list and can be parcelled with its id,
 * size and quantity strings.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import app.picker.sheet.PickerBottomSheet

class ProductSize(val id: String, val size: String? = null, val quantity: String? = null) : PickerBottomSheet.PickerItem, Parcelable{
    override fun getStringId(): Int? = null

    /**
     * Throws if size is null, so any item shown in the picker needs a size.
     */
    override fun getText(): String = size!!

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(size)
        dest.writeString(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductSize>{
        override fun createFromParcel(src: Parcel): ProductSize {
            // Reads the three strings in the order writeToParcel wrote them; id was written from a
            // non-null value.
            return ProductSize(src.readString()!!, src.readString(), src.readString())
        }

        override fun newArray(size: Int): Array<ProductSize?> {
            return  arrayOfNulls(size)
        }

    }

}
