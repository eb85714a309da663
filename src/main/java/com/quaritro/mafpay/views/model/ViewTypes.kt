package com.quaritro.mafpay.views.model

/**
 * The kind of card field a controller view holds.
 */
enum class ViewTypes {
    CARD_NUMBER,
    CARD_DATE,
    CARD_CVV,
    CARD_HOLDER_NAME
}
