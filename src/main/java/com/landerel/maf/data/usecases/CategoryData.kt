/*
 * Parcelable pair of location and subtitle strings, which @Keep protects from code shrinking.
 */
package com.landerel.maf.data.usecases

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CategoryData(val location: String, val subtitle: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            // Reads in the write order, location then subtitle; a null string in the parcel throws
            // here.
            return CategoryData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeString(subtitle)
    }

}
