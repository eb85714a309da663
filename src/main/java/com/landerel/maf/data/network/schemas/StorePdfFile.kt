/*
 * Holds one PDF file reference so it can travel in Android parcels. writeToParcel writes the
 * single string, and CREATOR reads it back in the same order.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class StorePdfFile(var file: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorePdfFile> {
        override fun createFromParcel(parcel: Parcel): StorePdfFile {
            return StorePdfFile(parcel.readString())
        }

        override fun newArray(size: Int): Array<StorePdfFile?> {
            return arrayOfNulls(size)
        }
    }

}
