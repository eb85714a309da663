// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager (Samsung Pay SDK, not served): the sheet
// update MafPay sends while the Samsung Pay sheet is open. There is no Samsung Pay app here, so no sheet is ever open.
package com.samsung.android.sdk.samsungpay.v2.payment

import sheet.control.ControlSheet

class PaymentManager {

    fun updateSheet(sheet: ControlSheet): Unit = throw IllegalStateException("Samsung Pay sheet is not open")
}
