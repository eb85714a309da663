/*
 * Spotii flow states: Loading while confirming, onClose on cancel, onSuccess with the confirmed
 * Base, and onFailure with the error.
 */
package com.quaritro.mafpay.presentation.spotti

import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Base

sealed class SpotiiResult {
    object Loading : SpotiiResult()
    object onClose : SpotiiResult()
    data class onSuccess(val base: Base) : SpotiiResult()
    data class onFailure(val mafPayError: MafPayError) : SpotiiResult()
}
