package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.repository.CardRepository

import l.a.o_2

class ListPaymentOptionsUseCase(private val cardRepository: CardRepository) {

    /**
     * Options are fetched per checkout, so each checkout token needs its own call.
     */
    fun execute(checkoutToken: String): o_2<PaymentOptions> {
        return cardRepository.getPaymentOptions(checkoutToken).l()
    }

}
