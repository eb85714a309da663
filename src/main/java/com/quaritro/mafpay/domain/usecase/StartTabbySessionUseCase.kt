/*
 * Turns the repository's startTabbySession result for a checkout token and product type into an
 * Observable, and leaves threading to the subscriber.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.TabbyAvailability
import com.quaritro.mafpay.domain.repository.CardRepository
import io.reactivex.Observable

internal class StartTabbySessionUseCase(private val cardRepository: CardRepository) {

    fun execute(checkoutToken: String, productType: String): Observable<TabbyAvailability> {
        return cardRepository.startTabbySession(checkoutToken, productType)
            .toObservable()
    }

}
