/*
 * Pairs an Android string with an iOS string and makes the pair Parcelable so it can be passed in
 * a Bundle or Intent.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class PlatformSpecialString(var android: String, var ios: String) : Parcelable {

    /**
     * Writes android before ios, and createFromParcel reads them back in that order, so the two
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(android)
        parcel.writeString(ios)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformSpecialString> {
        override fun createFromParcel(parcel: Parcel): PlatformSpecialString {
            return PlatformSpecialString(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlatformSpecialString?> {
            return arrayOfNulls(size)
        }
    }

}
