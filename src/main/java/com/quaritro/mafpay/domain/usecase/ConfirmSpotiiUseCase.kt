/*
 * Forwards a checkout id to the repository's confirmSpotti call and returns its single result as
 * an Observable.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class ConfirmSpotiiUseCase(private val cardRepository: CardRepository) {

    fun execute(checkoutId: String): Observable<Base> {
        return cardRepository.confirmSpotti(checkoutId).toObservable()
    }

}
