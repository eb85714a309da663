/*
 * Rebuilds PaymentStatus from a Parcel written by PaymentStatus.writeToParcel.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

class PaymentStatusCreator : Parcelable.Creator<PaymentStatus> {

        override fun createFromParcel(parcel: Parcel) : PaymentStatus {
            return parcel.run {
                // Positional reads: the first string is providerMessage, the second
                // providerStatus; either may be null.
                PaymentStatus(readString(), readString())
            }

        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentStatus>(size)
    }
