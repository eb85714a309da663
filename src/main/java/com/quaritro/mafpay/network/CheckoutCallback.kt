package com.quaritro.mafpay.network

import com.quaritro.mafpay.data.exception.MafPayError

import java.io.Serializable

/**
 * Callback to monitor success/error/close events.
 * @param T Response.
 */
interface CheckoutCallback<T> : Serializable {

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
     * Called when the checkout is closed.
     */
    fun onClose()
}
