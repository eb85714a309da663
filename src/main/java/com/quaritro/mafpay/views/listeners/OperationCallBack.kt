/*
 * Generic callback for an operation yielding T, with success, MafPayError failure and loading
 * signal; Serializable, so implementations support Java serialization.
 */
package com.quaritro.mafpay.views.listeners

import com.quaritro.mafpay.data.exception.MafPayError

import java.io.Serializable

interface OperationCallBack<T> : Serializable {
    fun onSuccess(result: T)
    fun onError(error: MafPayError)
    fun startLoading()
}
