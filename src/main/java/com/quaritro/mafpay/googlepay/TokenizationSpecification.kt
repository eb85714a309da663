/*
 * Pairs gateway parameters with a tokenization type and parcels them by nesting: PaymentGateway's
 * own fields go first, then the type's constant name.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

data class TokenizationSpecification(
    val parameters: PaymentGateway,
    val type: PaymentMethodTokenizationType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the gateway's two strings inline with no marker, so createFromParcel must read
        // them back through PaymentGateway.CREATOR before the type name.
        parameters.writeToParcel(parcel, 0)
        parcel.writeString(type.name)
    }

    class Creator : Parcelable.Creator<TokenizationSpecification> {
        override fun createFromParcel(parcel: Parcel): TokenizationSpecification =
            TokenizationSpecification(
                parameters = PaymentGateway.CREATOR.createFromParcel(parcel),
                type = PaymentMethodTokenizationType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<TokenizationSpecification?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenizationSpecification> = Creator()
    }
}
