package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * PaymentOptions model class used to include information about allowed options to be processed by payment intent.
 *
 * [paymentOptions] include the types of payment methods allowed for this payment intent;
 * [token] Token.
 * [products] Information about relative products.
 * [paymentRouteDetails] Information about relative payment route.
 *
 */
data class PaymentOptions(
    val paymentOptions: List<String?>?,
    val token: String?,
    val products: PaymentOptionsProducts,
    val paymentRouteDetails: PaymentRouteDetails
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, and createFromParcel must read them in that same order.
     * Nested objects are written inline, with no class name before them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(paymentOptions)
        parcel.writeString(token)
        products.writeToParcel(parcel, 0)
        paymentRouteDetails.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptions> {

        /**
         * This must read in the same order as writeToParcel, or every field after a mismatch gets
         * shifted data.
         */
        override fun createFromParcel(parcel: Parcel): PaymentOptions {
            return PaymentOptions(
                paymentOptions = parcel.createStringArrayList(),
                token = parcel.readString(),
                products = PaymentOptionsProducts.createFromParcel(parcel),
                paymentRouteDetails = PaymentRouteDetails.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentOptions?> {
            return arrayOfNulls(size)
        }
    }
}
