/*
 * Parcelable pair of an index and an option value id, written as an int and then a long, and read
 * back in that same order.
 */
package com.dranotix.malls.features.calnedex.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OptionsSelectedModel(
        val index: Int,
        val optionValueId: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeLong(optionValueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionsSelectedModel> {
        override fun createFromParcel(parcel: Parcel): OptionsSelectedModel {
            // Kotlin evaluates arguments left to right, so the int is read before the long,
            // matching writeToParcel.
            return OptionsSelectedModel(parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<OptionsSelectedModel?> {
            return arrayOfNulls(size)
        }
    }
}
