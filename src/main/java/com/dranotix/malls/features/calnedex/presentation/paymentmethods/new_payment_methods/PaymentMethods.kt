/*
 * Names the payment methods offered at checkout. Each one is paired with the matching
 * RestrictedPaymentMethods value and an order number. It is parcelled by its constant name only.
 */
package com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.cart.RestrictedPaymentMethods

@Keep
enum class PaymentMethods(val paymentMethod: RestrictedPaymentMethods, val order: Int) : Parcelable {
    CARD(RestrictedPaymentMethods.CARD, 0),
    TABBY(RestrictedPaymentMethods.TABBY, 1);

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so the creator's valueOf must find the same constant; an unknown
     * name makes valueOf throw IllegalArgumentException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    class PaymentMethodsCreator : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(source: Parcel): PaymentMethods? {
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethods?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> = PaymentMethodsCreator()
    }
}
