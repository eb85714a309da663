package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import l.a.o_2

class ConfirmTabbyAuth(private val cardRepository: CardRepository) {

    /**
     * Sends the given payment id to the repository for Tabby confirmation.
     */
    fun execute(paymentId: String): o_2<Base> {
        return cardRepository.confirmTabbyAuth(paymentId).l()
    }

}
