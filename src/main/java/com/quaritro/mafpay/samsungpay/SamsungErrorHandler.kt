package com.quaritro.mafpay.samsungpay

/**
 * Names the Samsung Pay SDK's error codes that the payment SDK reports.
 */
class SamsungErrorHandler private constructor() {

    fun getErrorCodeName(errorCode: Int): String = when (errorCode) {
        -99 -> "PARTNER_INFO_INVALID"
        -103 -> "BINDING_FAIL"
        -105 -> "DUPLICATED_REQUEST"
        -108 -> "NOT_STARTED_IN_APP_PAY"
        -109 -> "SERVICE_LOCKED"
        else -> "UNKNOWN_ERROR"
    }

    companion object {
        private val instance = SamsungErrorHandler()

        @JvmStatic
        fun getInstance(): SamsungErrorHandler = instance
    }
}
