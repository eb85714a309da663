/*
 * Holds a Google Pay request in read-only fields that are filled only through the nested builder.
 * Callers chain the setter methods, then build() passes the builder to the private constructor,
 * whose init block copies each value across.
 */
package com.quaritro.mafpay.googlepay

class GooglePayRequest private constructor(builder: GooglePayRequestBuilder) {
    val apiVersion: Int
    var apiVersionMinor = 0
        private set
    val merchantInfo: MerchantInfo?
    val allowedPaymentMethods: List<AllowedPaymentMethod>
    val transactionInfo: TransactionInfo

    class GooglePayRequestBuilder {
        var merchantInfo: MerchantInfo? = null
            private set
        /**
         * This must be set before build(), because reading an unset lateinit property in init
         * throws UninitializedPropertyAccessException. merchantInfo, by contrast, may stay null.
         */
        lateinit var allowedPaymentMethods: List<AllowedPaymentMethod>
            private set
        lateinit var transactionInfo: TransactionInfo
            private set

        fun merchantInfo(info: MerchantInfo): GooglePayRequestBuilder {
            this.merchantInfo = info
            return this
        }

        fun allowedPaymentMethods(allowedPaymentMethods: List<AllowedPaymentMethod>): GooglePayRequestBuilder {
            this.allowedPaymentMethods = allowedPaymentMethods
            return this
        }

        fun transactionInfo(info: TransactionInfo): GooglePayRequestBuilder {
            this.transactionInfo = info
            return this
        }

        fun build(): GooglePayRequest {
            return GooglePayRequest(this)
        }
    }

    init {
        // Fixed at 2 for every request; no builder method changes it.
        apiVersion = 2
        merchantInfo = builder.merchantInfo
        allowedPaymentMethods = builder.allowedPaymentMethods
        transactionInfo = builder.transactionInfo
    }
}
