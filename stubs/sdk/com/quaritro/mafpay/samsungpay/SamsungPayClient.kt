// Stand-in for com.quaritro.mafpay.samsungpay.SamsungPayClient, MafPay's client of the Samsung Pay SDK, which talks over a
// binder to the Samsung Pay app on the device (the SDK is not served and the app can't be had here; the original, which
// copies the SDK's internals, stays in pending/ with them). With no Samsung Pay app there is nothing to activate, update or
// pay with: the availability check answers "not supported" (the SDK's status 0) and a payment is never made.
package com.quaritro.mafpay.samsungpay

import android.content.Context
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.SamsungPayRequest

class SamsungPayClient(private val context: Context, samsungPayServiceId: String) {

    fun activateSamsungPay() {}

    fun goToUpdatePage() {}

    fun isSamsungPayAvailable(listener: SamsungPayListener<SamsungPayAvailability>) =
        listener.onResponse(SamsungPayAvailability(SamsungPayAvailability.Result(0, null), null))

    fun startSamsungPay(payRequest: SamsungPayRequest, samsungResultListener: SamsungResultListener?) {
        samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_NOT_SUPPORTED))
    }
}
