/*
 * Verification modes, each paired with its string code: NO, AUTH or THREEDS.
 */
package com.quaritro.mafpay.domain.model

enum class VerifyType(val type: String) {
    None("NO"),
    RndAmount("AUTH"),
    ThreeDs("THREEDS")
}
