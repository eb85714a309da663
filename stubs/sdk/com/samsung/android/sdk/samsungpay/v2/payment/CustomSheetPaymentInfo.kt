// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo (Samsung Pay SDK, not served): the
// payment a Samsung Pay sheet was opened for (merchant and order number).
package com.samsung.android.sdk.samsungpay.v2.payment

class CustomSheetPaymentInfo(val merchantName: String?, val orderNumber: String?)
