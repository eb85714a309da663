/*
 * Describes a stylist package. It is read from JSON via Moshi key names, stored as a Room entity
 * keyed by packageId, and passed between components as a Parcelable. Parceling writes and reads
 * the eight fields in one fixed order, so any new field must be added to both writeToParcel and
 * createFromParcel at the same position.
 */
package com.dranotix.malls.features.stylist.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Keep
@Entity
data class Package(
    @PrimaryKey
    @field:Json(name = "packageId")
    val packageId: String,
    @field:Json(name = "packageTitle")
    val packageTitle: String,
    @field:Json(name = "packagePrice")
    val packagePrice: String,
    @field:Json(name = "packageImage")
    val packageImage: String,
    @field:Json(name = "packageDescription")
    val packageDescription: String,

    @field:Json(name = "currency")
    val currency: String,
    @field:Json(name = "durationInHours")
    val durationInHours: Int,
    @field:Json(name = "packageName")
    val packageName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageTitle)
        parcel.writeString(packagePrice)
        parcel.writeString(packageImage)
        parcel.writeString(packageDescription)
        parcel.writeString(currency)
        parcel.writeInt(durationInHours)
        // packageName is the only nullable field, and writeString accepts null for it.
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {
            // Reads in write order. The first six strings are asserted non-null, so a null in any
            // of them throws NullPointerException. The last read keeps null as is.
            return Package(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }
}
