/*
 * Confirms a card verification by forwarding the amount string and the card token to confirmCard,
 * and returns the result as an Observable.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class ConfirmVerificationUseCase(private val cardRepository: CardRepository) {

    fun execute(amount: String, cardToken: String): Observable<Base> {
        return cardRepository.confirmCard(amount, cardToken).toObservable()
    }

}
