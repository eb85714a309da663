/*
 * Carries a confirmed session's details between Android components as a Parcelable. writeToParcel
 * and createFromParcel must list the same fields in the same order and with the same types. Adding
 * a field means changing both methods together, or later values are read into the wrong
 * properties.
 */
package com.dranotix.malls.features.stylist.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderConfirmation(
    val reservedId: String,
    val coverImage: String,
    val stylistImage: String,
    val stylistName: String,
    val packageName: String,
    val duration: Int,
    val dateTime: String,
    val price: String,
    val whatsappLink: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservedId)
        parcel.writeString(coverImage)
        parcel.writeString(stylistImage)
        parcel.writeString(stylistName)
        parcel.writeString(packageName)
        parcel.writeInt(duration)
        parcel.writeString(dateTime)
        parcel.writeString(price)
        parcel.writeString(whatsappLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderConfirmation> {
        /**
         * Reads values back in the order writeToParcel wrote them. Every string is asserted
         * non-null, so a parcel holding a null string throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): OrderConfirmation {
            return OrderConfirmation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the requested size, which the platform uses when
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<OrderConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
