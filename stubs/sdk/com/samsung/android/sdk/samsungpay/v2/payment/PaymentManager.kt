// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager (Samsung Pay SDK, not served): the sheet
// update MafPay sends while the Samsung Pay sheet is open, and the listener told of the sheet's card changes and outcome. There is no Samsung Pay app here, so no sheet is ever open.
package com.samsung.android.sdk.samsungpay.v2.payment

import android.os.Bundle
import sheet.control.ControlSheet

class PaymentManager {

    interface CustomSheetTransactionInfoListener {
        fun onCardInfoUpdated(cardInfo: CardInfo, customSheet: ControlSheet)
        fun onFailure(errorCode: Int, errorData: Bundle?)
        fun onSuccess(request: CustomSheetPaymentInfo?, response: String, extras: Bundle?)
    }

    fun updateSheet(sheet: ControlSheet): Unit = throw IllegalStateException("Samsung Pay sheet is not open")
}
