package com.quaritro.mafpay.domain.model

/**
 * SDK configuration model used to provide parameters to SDK initialization. This model contains:
 *
 * - [apiKey]       :     API key.
 * - [environment]  :     Target environment.
 * - [merchantId]   :     Merchant id.
 * - [partnerId]    :     Partner id.
 *
 */
class MafPaySdkConfiguration private constructor(builder: Builder) {
        /**
         * Each value is copied from the builder once, when build() runs.
         */
        val apiKey: String? = builder.apiKey
        val environment: Environment? = builder.environment
        val merchantId: String? = builder.merchantId
        val partnerId: String? = builder.partnerId

        /**
         * The builder is kept after build(), so its setters stay callable, but later changes do
         * not reach the fields copied above.
         */
        val builder: Builder = builder

        class Builder {
                internal var merchantId: String? = null
                internal var apiKey: String? = null
                internal var environment: Environment? = null
                internal var partnerId: String? = null

                fun withApiKey(apiKey: String?) = apply { this.apiKey = apiKey }

                /**
                 * This is the only setter with a non-null parameter, though build() does not
                 * require an environment.
                 */
                fun withEnvironment(environment: Environment) = apply { this.environment = environment }

                fun withMerchantId(merchantId: String?) = apply { this.merchantId = merchantId }

                fun withPartnerId(partnerId: String?) = apply { this.partnerId = partnerId }

                /**
                 * build() checks nothing, so any field may still be null.
                 */
                fun build() = MafPaySdkConfiguration(this)
        }
}
