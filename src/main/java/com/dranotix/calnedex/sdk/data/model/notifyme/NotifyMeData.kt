/*
 * Holds one nullable success flag and copies it into a Parcel and back, also inline inside
 * NotifyMeResponse's parcel.
 */
package com.dranotix.calnedex.sdk.data.model.notifyme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotifyMeData(
    val success: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NotifyMeData> {
        /**
         * Reads the presence int before the value, in the order writeToParcel wrote them. False is
         * written as 1 then 0, so it reads back as present and zero, which gives false.
         */
        override fun createFromParcel(parcel: Parcel): NotifyMeData {
            return NotifyMeData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotifyMeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }
}
