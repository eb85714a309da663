package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import l.a.o_2

class ConfirmSpotiiUseCase(private val cardRepository: CardRepository) {

    /**
     * Calls the repository's confirmSpotti with the checkout id as given.
     */
    fun execute(checkoutId: String): o_2<Base> {
        return cardRepository.confirmSpotti(checkoutId).l()
    }

}
