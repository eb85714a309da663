/*
 * Session status: loading for a product type, failed with a MafPayError, or succeeded with an
 * item; through Nothing, Loading and Error fit any item type.
 */
package com.quaritro.mafpay.presentation.buynowpaylater

import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.views.model.TabbyProductTypes
import java.io.Serializable

sealed class TabbySessionState<out T> : Serializable {
    data class Loading(val productType: TabbyProductTypes) : TabbySessionState<Nothing>()
    data class Error(val mafPayError: MafPayError) : TabbySessionState<Nothing>()
    data class Success<out T>(val item: T) : TabbySessionState<T>()
}
