/*
 * Maps wire type strings to request kinds, falling back to UNKNOWN.
 */
package com.quaritro.mafpay.domain.model

enum class ThreeDsRequestType(private val type: String) {
    THREEDS("3ds"),
    PAYMENT("payment"),
    CARD_TOKNIZE("cardTokenize"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Exact, case-sensitive scan: find("3ds") gives THREEDS, while "3DS" gives UNKNOWN.
         */
        fun find(type: String): ThreeDsRequestType {
            values().forEach {
                if (it.type == type)
                    return it
            }
            return UNKNOWN
        }
    }
}
