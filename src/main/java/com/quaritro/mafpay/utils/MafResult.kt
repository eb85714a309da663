/*
 * The outcome of an SDK call: a value, a MafPayError, or still loading.
 */
package com.quaritro.mafpay.utils

import com.quaritro.mafpay.data.exception.MafPayError

sealed class MafResult<T> {
    class Success<T>(val value: T) : MafResult<T>()
    class Failure<T>(val mafPayError: MafPayError) : MafResult<T>()
    class Loading<T> : MafResult<T>()
}
