/*
 * Carries one appointment's details between Android components by flattening them into a Parcel
 * and rebuilding them from one. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * The nullable numbers and the options map are each preceded by an int flag, 0 for null and 1 for
 * present. Strings rely on Parcel's own null handling. CREATOR is what the platform uses to
 * rebuild instances and arrays.
 */
package com.dranotix.calnedex.sdk.data.model.appointment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppointmentData(
    var id: Long? = null,
    var appointmentDate: String? = null,
    var appointmentHour: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var gender: String? = null,
    var lastName: String? = null,
    var options: HashMap<String, Long>? = null,
    var phone: String? = null,
    var productId: Int? = null,
    var storeId: Int? = null,
    var uuid: String? = null
) : Parcelable {

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so reading one int too many
     * or too few shifts every later field. For example, an id of 7 arrives as flag 1 followed by
     * long 7, while a null id arrives as a single flag 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A present map is laid out as its entry count followed by each key string and long
            // value. For example, options {"a"→5} is written as flag 1, size 1, "a", 5.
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
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(appointmentDate)
        parcel.writeString(appointmentHour)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(lastName)
        // Entries are written in the HashMap's iteration order. The reader reinserts them by key,
        // so that order does not affect the rebuilt map.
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
        val storeId = this.storeId
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        }
        parcel.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppointmentData> {
            override fun createFromParcel(parcel: Parcel): AppointmentData {
                return AppointmentData(parcel)
            }

            override fun newArray(size: Int): Array<AppointmentData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
