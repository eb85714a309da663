/*
 * Three-way session status: Loading names the product type requested, Error carries a MafPayError,
 * Success holds the item; covariant T lets Success<Sub> pass as a supertype state.
 */
package com.quaritro.mafpay.presentation.buynowpaylater

import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.views.model.TamaraProductTypes
import java.io.Serializable

sealed class TamaraSessionState<out T> : Serializable{
    data class Loading(val productType: TamaraProductTypes) : TamaraSessionState<Nothing>()
    data class Error(val mafPayError: MafPayError) : TamaraSessionState<Nothing>()
    data class Success<out T>(val item: T) : TamaraSessionState<T>()
}
