/*
 * Asks the repository whether Spotii can be offered for a checkout and returns the single answer
 * as an Observable that emits once.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.SpotiiAvailability
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class CheckSpotiiAvailabilityUseCase(private val cardRepository: CardRepository) {

    fun execute(checkoutId: String): Observable<SpotiiAvailability> {
        return cardRepository.checkSpotiiAvailabilityPaymentOptions(checkoutId).toObservable()
    }

}
