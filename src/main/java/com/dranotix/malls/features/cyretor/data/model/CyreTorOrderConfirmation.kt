/*
 * Carries a confirmed reservation between Android components as a Parcelable and formats some
 * fields for display. writeToParcel writes its ten strings in order, and the parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters turn empty values into
 * display text.
 */
package com.dranotix.malls.features.cyretor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CyreTorOrderConfirmation(
    val reservedId: String,
    val coverImage: String? = "",
    val cyreTorServiceImage: String? = "",
    val cyreTorServiceName: String?,
    val cyreTorSubServiceName: String?,
    val servicePrice: String,
    val numberOfPeople: String,
    val dateTime: String,
    val comments: String,
    val whatsappLink: String
) : Parcelable {

    /**
     * Non-null fields are read with !!, so a parcel not produced by writeToParcel can throw here.
     * A null stored for coverImage or cyreTorServiceImage comes back as null, because the default
     * values apply only when an argument is left out.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservedId)
        parcel.writeString(coverImage)
        parcel.writeString(cyreTorServiceImage)
        parcel.writeString(cyreTorServiceName)
        parcel.writeString(cyreTorSubServiceName)
        parcel.writeString(servicePrice)
        parcel.writeString(numberOfPeople)
        parcel.writeString(dateTime)
        parcel.writeString(comments)
        parcel.writeString(whatsappLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Without a sub-service, this shows the service name, or an empty string if that is null. For
     * example, sub-service "Cut" with price "50" gives "Cut (AED 50)", and with an empty price it
     * gives "Cut".
     */
    fun getSubServiceLabel(): String {
        return if (cyreTorSubServiceName.isNullOrEmpty()) {
            cyreTorServiceName ?: ""
        } else {
            if (servicePrice.isNotEmpty()) {
                "$cyreTorSubServiceName (AED $servicePrice)"
            } else {
                cyreTorSubServiceName
            }
        }
    }

    /**
     * Only an exactly empty string becomes "-". Whitespace is shown as it is, and getNOfPeople
     * does the same.
     */
    fun getComment(): String {
        return if (comments.isEmpty()) "-" else comments
    }

    fun getNOfPeople(): String {
        return if (numberOfPeople.isEmpty()) "-" else numberOfPeople
    }

    companion object CREATOR : Parcelable.Creator<CyreTorOrderConfirmation> {
        override fun createFromParcel(parcel: Parcel): CyreTorOrderConfirmation {
            return CyreTorOrderConfirmation(parcel)
        }

        override fun newArray(size: Int): Array<CyreTorOrderConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
