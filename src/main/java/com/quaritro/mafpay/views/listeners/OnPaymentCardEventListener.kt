/*
 * Callback with isValid() and a nullable-error onError; the material field views pass it to their
 * formatters.
 */
package com.quaritro.mafpay.views.listeners

import com.quaritro.mafpay.data.exception.CardError

interface OnPaymentCardEventListener {

    fun isValid()
    fun onError(cardError: CardError?)
}
