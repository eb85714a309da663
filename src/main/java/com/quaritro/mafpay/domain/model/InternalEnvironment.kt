/*
 * Gives the internal side of each backend an alternative URL and two certificate file names, plus
 * a UAT entry that has only a primary URL; fromEnvironment maps a public Environment onto the
 * constant with the same primary URL.
 */
package com.quaritro.mafpay.domain.model

import java.util.NoSuchElementException

enum class InternalEnvironment constructor(
    var url: String,
    var altUrl: String? = null,
    var mainCertificate: String? = null,
    var altCertificate: String? = null
) {
    PRODUCTION(
        "https://payment.mafpayments.com/",
        "https://alt.payment.mafpayments.com/",
        "main_production.cer",
        "alt_main.cer"
    ),
    STAGING(
        "https://payment.stg.mafpayments.com/",
        "https://alt.payment.stg.mafpayments.com/",
        "main_stg.cer",
        "alt_stg.cer"
    ),
    /**
     * Here altUrl and both certificate names keep their null defaults.
     */
    UAT("https://payment.uat.mafpayments.com/"),
    SANDBOX(
        "https://payment.sandbox.mafpayments.com/",
        "https://alt.payment.sandbox.mafpayments.com/",
        "main_sandbox.cer",
        "alt_sandbox.cer"
    );

    companion object {
        /**
         * Matching compares URL strings, so Environment.SANDBOX resolves to SANDBOX only while
         * both declare the same URL; a null environment or an unmatched URL falls through to the
         * exception.
         */
        fun fromEnvironment(environment: Environment?): InternalEnvironment {
            for (internalEnvironment in InternalEnvironment.values()) {
                if (internalEnvironment.url == environment?.url) {
                    return internalEnvironment
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
