package com.quaritro.mafpay.presentation.google_pay

/**
 * Told whether the device can pay with Google Pay for the loaded checkout.
 */
interface GooglePayAvailable {
    fun isGooglePayAvailable(isAvailable: Boolean)
}
