/*
 * Carries an order's delivery address and contact details as all-nullable fields, and flattens
 * them into an Android Parcel so they can be passed between components. writeToParcel writes the
 * fields in declaration order, and createFromParcel reads them back by position in that same
 * order, so the two sides must change together: adding, removing or reordering a field on only one
 * side shifts every later read. Strings go through writeString and readString, which carry null
 * themselves, while the three Long fields each use an int flag.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** This class represents the fulfillmentAddress object. */
@Keep
data class FulfillmentAddress(
    val id: Long? = null,
    val area: String? = null,
    val city: String? = null,
    val floor: String? = null,
    val state: String? = null,
    val street: String? = null,
    val country: String? = null,
    val storeId: Long? = null,
    val zipCode: String? = null,
    val apartment: String? = null,
    val updateBy: Long? = null,
    val updatedAt: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val buildingName: String? = null,
    val contactFullName: String? = null,
    val contactPhoneNumber: String? = null
) : Parcelable {

    /**
     * The write order here must match the constructor argument order in createFromParcel; for
     * example, id = 5 writes int 1 then long 5, while id = null writes only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(floor)
        parcel.writeString(state)
        parcel.writeString(street)
        parcel.writeString(country)
        // storeId sits between country and zipCode on both the write and read side; moving it on
        // one side only would make the reader treat a string slot as a flag.
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        }
        parcel.writeString(zipCode)
        parcel.writeString(apartment)
        if (updateBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateBy)
        }
        parcel.writeString(updatedAt)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(buildingName)
        parcel.writeString(contactFullName)
        parcel.writeString(contactPhoneNumber)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentAddress> {
        /**
         * A flag int of 0 maps back to null, and any other value makes the next long be read as
         * the field's value.
         */
        override fun createFromParcel(parcel: Parcel): FulfillmentAddress {
            return FulfillmentAddress(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FulfillmentAddress?> {
            return arrayOfNulls(size)
        }
    }
}
