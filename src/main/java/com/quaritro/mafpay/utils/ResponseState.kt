/*
 * Loading and Error extend ResponseState<Nothing>, so the covariant type makes them fit any
 * ResponseState<T>.
 */
package com.quaritro.mafpay.utils

import com.quaritro.mafpay.data.exception.MafPayError

sealed class ResponseState<out T> {
    object Loading : ResponseState<Nothing>()
    class Success<T>(val item: T) : ResponseState<T>()
    class Error(val mafPayError: MafPayError) : ResponseState<Nothing>()
}
