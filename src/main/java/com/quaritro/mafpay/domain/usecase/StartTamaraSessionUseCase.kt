/*
 * Turns the repository's startTamaraPayment result for a checkout token and product types into an
 * Observable, and leaves threading to the subscriber.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.domain.repository.CardRepository
import io.reactivex.Observable

internal class StartTamaraSessionUseCase(private val cardRepository: CardRepository) {

    fun execute(checkoutToken: String, productTypes: String): Observable<TamaraPayment> {
        return cardRepository.startTamaraPayment(checkoutToken, productTypes)
            .toObservable()
    }

}
