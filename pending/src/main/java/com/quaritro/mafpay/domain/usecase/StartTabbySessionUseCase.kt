package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.TabbyAvailability
import com.quaritro.mafpay.domain.repository.CardRepository
import l.a.o_2

internal class StartTabbySessionUseCase(private val cardRepository: CardRepository) {

    /**
     * No observer is attached here; the caller consumes the returned stream and its errors.
     */
    fun execute(checkoutToken: String, productType: String): o_2<TabbyAvailability> {
        return cardRepository.startTabbySession(checkoutToken, productType)
            .l()
    }

}
