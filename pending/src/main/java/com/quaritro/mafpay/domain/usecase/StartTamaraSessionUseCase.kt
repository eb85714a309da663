package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.domain.repository.CardRepository
import l.a.o_2

internal class StartTamaraSessionUseCase(private val cardRepository: CardRepository) {

    /**
     * No observer is attached here; the caller consumes the returned stream and its errors.
     */
    fun execute(checkoutToken: String, productTypes: String): o_2<TamaraPayment> {
        return cardRepository.startTamaraPayment(checkoutToken, productTypes)
            .l()
    }

}
