/*
 * Maps a 3DS version string to an enum value.
 */
package com.quaritro.mafpay.domain.factory

enum class ThreeDsType(val threeDSVersion: String) {
    ONE("1"), TWO("2"), UNKNOWN("");

    companion object {
        /**
         * Only the first character counts: "2.1.0" gives TWO, and unmatched input gives UNKNOWN.
         */
        fun find(threeDSVersion: String) =
            values().firstOrNull { it.threeDSVersion == (threeDSVersion.firstOrNull() ?: "").toString() }
                ?: UNKNOWN
    }
}
