/*
 * Describes one parking zone's name, colour, counts and percentages, built either from a
 * ParkingZoneSchema or from a Parcel. Strings are parceled directly, while each nullable Int count
 * goes out as a presence marker followed by its value, and the Parcel constructor reads these back
 * in the same order.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.landerel.maf.data.network.schemas.ParkingZoneSchema

@Keep
data class ParkingDetails(
        var abbrvName: String?,
        var color: String?,
        var occupied: Int?,
        var available: Int?,
        var total: Int?,
        var occupiedPercent: String?,
        var availablePercent: String?,
        var name: String?
) : Parcelable {

    /**
     * Copies the schema's eight fields one to one in constructor order; the percentages stay as
     * strings and are not derived from the counts here.
     */
    constructor(schema: ParkingZoneSchema) : this(
            schema.abbrvName,
            schema.color,
            schema.occupied,
            schema.available,
            schema.total,
            schema.occupiedPercent,
            schema.availablePercent,
            schema.name
    )

    /**
     * Each count argument reads its marker first and only then its value, because arguments are
     * evaluated left to right.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abbrvName)
        parcel.writeString(color)
        // Example: occupied 40, available null, total 100 writes 1, 40, 0, 1, 100 between color
        // and occupiedPercent.
        if (occupied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupied!!)
        }
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(available!!)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
        parcel.writeString(occupiedPercent)
        parcel.writeString(availablePercent)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingDetails> {
        override fun createFromParcel(parcel: Parcel): ParkingDetails {
            return ParkingDetails(parcel)
        }

        override fun newArray(size: Int): Array<ParkingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
