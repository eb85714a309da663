package com.quaritro.mafpay.samsungpay

import android.os.Bundle

/**
 * SamsungPay Availability result.
 * Wrapper class which contains [Result] or [Error].
 * @param result SamsungPay is available or not.
 * @param error Error data.
 * @constructor Creates an SamsungPay availablity result wrapper class
 */
class SamsungPayAvailability(val result: Result?, val error: Error?) {

    /**
     * The class which describes SamnsungPay result
     *
     * @property status The result code
     * @property reason The reason code
     */
    class Result {

        var reason = 0
        var status = 0

        internal constructor() {}

        internal constructor(status: Int, bundle: Bundle?) : this() {
            this.status = status

            bundle?.let {
                // Without a bundle the reason stays 0, and Bundle.getInt also returns 0 when
                // "errorReason" is missing.
                reason = it.getInt("errorReason")
            }
        }

        internal constructor(status: Int, reason: Int) : this() {
            this.status = status
            this.reason = reason
        }
    }

    /**
     * The class which describes SamsungPay error
     * @param errorCode The error code
     * @param bundle The error bundle
     */
    data class Error(val errorCode: Int, val bundle: Bundle?) {
        /**
         * Read once at construction; null when there is no bundle or the bundle has no
         * "errorReasonMessage".
         */
        var errorMessage : String? = bundle?.getString("errorReasonMessage")
    }
}
