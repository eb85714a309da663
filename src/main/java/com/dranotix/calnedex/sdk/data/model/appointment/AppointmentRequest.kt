/*
 * Holds the fields sent to create an appointment, the same as AppointmentData without id and uuid,
 * and flattens them to and from a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order. The nullable Ints and the options map carry a leading int flag, 0 for null and
 * 1 for present, while strings use Parcel's own null handling. CREATOR rebuilds instances and
 * arrays for the platform.
 */
package com.dranotix.calnedex.sdk.data.model.appointment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppointmentRequest(
    var appointmentDate: String? = null,
    var appointmentHour: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var gender: String? = null,
    var lastName: String? = null,
    var options: HashMap<String, Long>? = null,
    var phone: String? = null,
    var productId: Int? = null,
    var storeId: Int? = null
) : Parcelable {

    /**
     * Reads in writeToParcel's order, which starts directly with the date string because there is
     * no id flag here. A null productId arrives as a single 0 int, and a productId of 12 arrives
     * as 1 then 12.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size and then that many key/value pairs follow the flag. An empty map comes back
            // as an empty map (flag 1, size 0), not as null.
            val size = parcel.readInt()
            // Keys are stored as read, a null key included
            val map = HashMap<String?, Long>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readLong()
            }
            @Suppress("UNCHECKED_CAST")
            (map as HashMap<String, Long>)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentDate)
        parcel.writeString(appointmentHour)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(lastName)
        val options = this.options
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for ((key, value) in options) {
                parcel.writeString(key)
                parcel.writeLong(value)
            }
        }
        parcel.writeString(phone)
        val productId = this.productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        // storeId is the last value written, so any field added after it must also be read after
        // it in the constructor.
        val storeId = this.storeId
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppointmentRequest> {
            override fun createFromParcel(parcel: Parcel): AppointmentRequest {
                return AppointmentRequest(parcel)
            }

            override fun newArray(size: Int): Array<AppointmentRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
