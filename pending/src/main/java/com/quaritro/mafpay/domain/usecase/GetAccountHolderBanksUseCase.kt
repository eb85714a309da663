package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.repository.CardRepository

import l.a.o_2

class GetAccountHolderBanksUseCase(private val cardRepository: CardRepository) {

    /**
     * Takes no input, so no account holder value is passed here.
     */
    fun execute(): o_2<List<Bank>> {
        return cardRepository.getAccountHolderBanks().l()
    }

}
