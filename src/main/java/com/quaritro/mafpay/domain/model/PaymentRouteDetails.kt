/*
 * Wraps an optional Google Pay route so it can be parcelled, with an int marker recording whether
 * it is present.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentRouteDetails(
    val googlePay: GooglePay?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether googlePay follows
        if (googlePay != null) {
            parcel.writeInt(1)
            // Passes 0 as flags whatever flags this call received.
            googlePay.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentRouteDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentRouteDetails {
            // Reads the marker first; any nonzero value means GooglePay data follows, so this must
            // mirror writeToParcel exactly.
            return PaymentRouteDetails(
                if (parcel.readInt() != 0) GooglePay.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PaymentRouteDetails?> {
            return arrayOfNulls(size)
        }
    }
}
