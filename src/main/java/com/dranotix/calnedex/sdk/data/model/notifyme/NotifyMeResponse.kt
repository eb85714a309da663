/*
 * Wraps an optional NotifyMeData and writes it into a Parcel behind a presence int, then reads it
 * back the same way.
 */
package com.dranotix.calnedex.sdk.data.model.notifyme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotifyMeResponse(
    val data: NotifyMeData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NotifyMeResponse> {
        override fun createFromParcel(parcel: Parcel): NotifyMeResponse {
            // A present value is read straight through NotifyMeData.CREATOR because writeToParcel
            // stores only its fields right after the 1, with no class name.
            return NotifyMeResponse(
                if (parcel.readInt() == 0) null else NotifyMeData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotifyMeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
