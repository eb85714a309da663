package com.quaritro.mafpay.network

import com.quaritro.mafpay.data.exception.MafPayError

/**
 * Callback to monitor complete/error/close events.
 * @param T Result type.
 */
interface CallbackTabbyResult<T> {
    /**
     * Called if payment completed successfully.
     *
     * @param result [T]
     */
    fun onComplete(result: T)

    /**
     * Called when an error occurs.
     *
     * @param error error response.
     */
    fun onError(error: MafPayError)

    /**
     * Called when the flow is closed.
     *
     * @param result [T]
     */
    fun onClose(result: T)
}
