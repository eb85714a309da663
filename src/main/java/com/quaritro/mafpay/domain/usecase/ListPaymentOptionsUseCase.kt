/*
 * Loads the payment options for a checkout token from the repository. The caller subscribes to the
 * returned Observable and chooses its schedulers.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class ListPaymentOptionsUseCase(private val cardRepository: CardRepository) {

    fun execute(checkoutToken: String): Observable<PaymentOptions> {
        return cardRepository.getPaymentOptions(checkoutToken).toObservable()
    }

}
