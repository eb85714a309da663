package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents a data class for pay later
 * @property checkoutToken: Checkout token
 */
data class BuyNowPayLater(
    val checkoutToken: String?
) : Parcelable, Serializable {
    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Write BuyNowPayLater object into a Parcel
     * @param parcel: Parcel object to write the Parcelable object into it
     * @param flags: Additional flags about how the object should be written.
     * May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The token may be null; writeString stores null as is, so it reads back as null.
        parcel.writeString(checkoutToken)
    }

    /**
     * This Parcelable object is instantiated using a Parcelable Creator
     * implementation that
     * is used to construct the object from a Parcel.
     *
     */
    companion object CREATOR : Parcelable.Creator<BuyNowPayLater> {
        override fun createFromParcel(parcel: Parcel): BuyNowPayLater {
            // Reads the one string writeToParcel wrote, with no !!, so a null token comes back as
            // null instead of throwing.
            return BuyNowPayLater(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BuyNowPayLater?> {
            return arrayOfNulls(size)
        }
    }
}
