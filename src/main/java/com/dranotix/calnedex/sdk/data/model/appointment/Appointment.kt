/*
 * Parcelable wrapper around an optional AppointmentData: writeToParcel writes a 0/1 presence flag
 * and then the nested data's fields, and AppointmentCreator reads that flag to decide whether to
 * rebuild the data through AppointmentData.CREATOR.
 */
package com.dranotix.calnedex.sdk.data.model.appointment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Appointment(
    val data: AppointmentData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader depends on this order: the flag comes first, and the nested fields follow
        // only when the flag is 1.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    class AppointmentCreator : Parcelable.Creator<Appointment> {
        override fun createFromParcel(parcel: Parcel): Appointment {
            return Appointment(
                if (parcel.readInt() == 0) null else AppointmentData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Appointment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Appointment> = AppointmentCreator()
    }
}
