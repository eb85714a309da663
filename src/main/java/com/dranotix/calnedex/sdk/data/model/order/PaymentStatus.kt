/*
 * Holds a payment provider's message and status, parceled as two strings for PaymentStatusCreator.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentStatus (
        val providerMessage  : String? = null,
        val providerStatus : String? = null
) : Parcelable {

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<PaymentStatus> = PaymentStatusCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // providerMessage goes first; swapping these lines would swap the fields on read.
            writeString(providerMessage)
            writeString(providerStatus)
        }
    }
