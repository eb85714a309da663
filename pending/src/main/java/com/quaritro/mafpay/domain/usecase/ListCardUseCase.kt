package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.repository.CardRepository

import l.a.o_2

class ListCardUseCase(private val cardRepository: CardRepository) {

    /**
     * Returns the saved card tokens from getCardsList.
     */
    fun execute(): o_2<List<Token>> {
        return cardRepository.getCardsList().l()
    }

}
