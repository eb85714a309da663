/*
 * Wraps an optional SessionData and parcels it by nesting. A presence Int is written first, and
 * then SessionData writes its own fields into the same parcel. createFromParcel reads the marker
 * and passes the same parcel to SessionData.CREATOR, so the nested fields are consumed in place.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Session(
    val data: SessionData? = null
) : Parcelable {
    /////////////////////////////////////////////////////////////////////////
    // Parcelable Logic --------------------------------------------------
    /////////////////////////////////////////////////////////////////////////
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For null, only the 0 is written, and the reader then skips the nested read.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    private class ParcelCreator : Parcelable.Creator<Session> {
        override fun createFromParcel(src: Parcel) = Session(
            data = if (src.readInt() == 0) null else SessionData.CREATOR.createFromParcel(src)
        )

        override fun newArray(size: Int) = arrayOfNulls<Session?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = ParcelCreator()
    }
}
