/*
 * Adapts the payment manager's custom sheet callbacks to SamsungResultListener. Card updates go
 * unchanged to the function given at construction, failures become a generic Samsung Pay
 * MafPayError, and a success response is parsed as JSON into SamsungPayPayment. With a null result
 * listener, failures and results are dropped while card updates still reach the function.
 */
package com.quaritro.mafpay.samsungpay

import android.os.Bundle
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.SamsungPayPayment
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import app.payment.ipc.PaymentManager
import sheet.control.ControlSheet
import org.json.JSONObject

class SamsungTransactionInfoListener(
    private val samsungResultListener: SamsungResultListener?,
    private val onCardInfoUpdate : (CardInfo, ControlSheet) -> Unit
) : PaymentManager.CustomSheetTransactionInfoListener {

    override fun onCardInfoUpdated(cardInfo: CardInfo, customSheet: ControlSheet) {
        onCardInfoUpdate(cardInfo, customSheet)
    }

    /**
     * The message names the error code through SamsungErrorHandler; if that lookup throws, the
     * exception is printed and the message falls back to the bare code.
     */
    override fun onFailure(errorCode: Int, errorData: Bundle?) {
        val error = InternalError.SAMSUNG_PAY_GENERIC_ERROR
        try {
            error.errorMessage = ("errorCode: $errorCode , errorMessage: ${SamsungErrorHandler.getInstance().getErrorCodeName(errorCode)} ")
        } catch (e: Exception) {
            e.printStackTrace()
            error.errorMessage = "errorCode: $errorCode"
        }
        samsungResultListener?.onFailure(MafPayError.createInternalError(error))
    }

   /**
    * Any missing key, wrong type or malformed JSON ends in the catch below, so the listener gets
    * exactly one of onSuccess or onFailure.
    */
   override fun onSuccess(request: CustomSheetPaymentInfo?, response: String, extras: Bundle?) {
        try {
            // The response must hold a "3DS" object with string "data" and "version". On any parse
            // error the exception is printed, and the listener gets a generic failure.
            val jsonObject = JSONObject(response)
            val samsungObject = jsonObject.getJSONObject("3DS")
            val data = samsungObject.getString("data")
            val version = samsungObject.getString("version")
            samsungResultListener?.onSuccess(SamsungPayPayment(data, version))

        } catch (e: Exception) {
            e.printStackTrace()
            samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_GENERIC_ERROR))
        }
    }
}
