package com.quaritro.mafpay.views.listeners

/**
 * Told whenever the text of a card field changes.
 */
interface OnTextChangedListener {
    fun onTextChanged()
}
