package com.quaritro.mafpay.views.listeners

/**
 * Told when the brand of the number typed in the card number field changes.
 */
interface CardBrandCallBack {
    fun onCardBrandUpdated()
}
