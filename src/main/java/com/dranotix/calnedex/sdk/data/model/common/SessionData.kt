/*
 * Carries an optional session id string and parcels it as one nullable string; Session embeds it
 * by calling writeToParcel and the creator directly on a shared parcel.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SessionData(
    val sessionId: String? = null
) : Parcelable {
    /////////////////////////////////////////////////////////////////////////
    // Parcelable Logic --------------------------------------------------
    /////////////////////////////////////////////////////////////////////////
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Session writes this right after its presence marker, so any field added here must be
        // read in the same order by createFromParcel.
        parcel.writeString(sessionId)
    }

    private class ParcelCreator : Parcelable.Creator<SessionData> {
        override fun createFromParcel(src: Parcel) = SessionData(
            sessionId = src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SessionData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionData> = ParcelCreator()
    }
}
