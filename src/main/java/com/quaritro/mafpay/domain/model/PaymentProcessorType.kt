/*
 * Names the payment processors; find matches the exact type string, so "CYBERSOURCE" gives
 * CYBER_SOURCE but "CYBER_SOURCE" gives null.
 */
package com.quaritro.mafpay.domain.model

enum class PaymentProcessorType(val type: String) {
    MPGS("MPGS"), CYBER_SOURCE("CYBERSOURCE"), SIMULATOR("SIMULATOR");

    companion object {
        fun find(type: String): PaymentProcessorType? {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }

            return null
        }
    }

}
