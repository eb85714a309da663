/*
 * Describes one bookable service parsed from JSON by Moshi and lets it travel as a Parcelable.
 * writeToParcel writes six strings, then each list as a count followed by its items. The parcel
 * constructor that CREATOR calls reads them back in that same order, so both sides must change
 * together.
 */
package com.dranotix.malls.features.cyretor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

@Keep
data class CyreTorService(
    @field:Json(name = "serviceId") val serviceId: String,
    @field:Json(name = "serviceName") val serviceName: String,
    @field:Json(name = "servicePrice") val servicePrice: String,
    @field:Json(name = "description") val description: String,
    @field:Json(name = "image") val image: String,
    @field:Json(name = "url") val url: String,
    @field:Json(name = "tags") val tags: List<Tags>,
    @field:Json(name = "subservices") val subservices: List<SubServices>
) : Parcelable {

    // Lists are read as a size followed by that many entries, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size -> List(size) { parcelableCreator<Tags>().createFromParcel(parcel) } },
        parcel.readInt().let { size -> List(size) { parcelableCreator<SubServices>().createFromParcel(parcel) } }
    )

    /**
     * Each tag and sub-service writes itself inline rather than through writeParcelable, so no
     * class name is stored. The reader must already know each item's type, which the constructor
     * supplies through parcelableCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(serviceName)
        parcel.writeString(servicePrice)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(url)
        // An empty list writes a count of 0 and no items, so it reads back as an empty list.
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(subservices.size)
        subservices.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CyreTorService> {
        override fun createFromParcel(parcel: Parcel): CyreTorService {
            return CyreTorService(parcel)
        }

        override fun newArray(size: Int): Array<CyreTorService?> {
            return arrayOfNulls(size)
        }
    }
}
