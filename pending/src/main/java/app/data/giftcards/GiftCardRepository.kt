package app.data.giftcards

import app.data.network.api.MallApi

/**
 * Keeps the MallApi client given at construction as a private property.
 */
class GiftCardRepository(
        private val api: MallApi
) {


}
