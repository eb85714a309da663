/*
 * Parcelable value carrying one session identifier: writeToParcel writes sessionId as a single
 * string and createFromParcel reads that one string back, so both must change together if fields
 * are added.
 */
package com.quaritro.mafpay.views.model

import android.os.Parcel
import android.os.Parcelable

data class Tabby(var sessionId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tabby> {
        override fun createFromParcel(parcel: Parcel): Tabby {
            return Tabby(parcel.readString())
        }

        override fun newArray(size: Int): Array<Tabby?> {
            return arrayOfNulls(size)
        }
    }
}
