/*
 * Holds a saved card's details and parcels them field by field. createFromParcel must read the
 * values in the same order, and with the matching methods, that writeToParcel used, because a
 * Parcel stores no field names.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * The saved card an order is paid with.
 */
@Keep
data class CardInfo(
    var uuid: String? = null,
    var holderName: String? = null,
    var expiry: String? = null,
    var maskedCard: String? = null,
    var scheme: String? = null,
    var isDefault: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(holderName)
        parcel.writeString(expiry)
        parcel.writeString(maskedCard)
        parcel.writeString(scheme)
        // writeValue is used so that a null isDefault survives the round trip; readValue restores
        // it as null.
        parcel.writeValue(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
