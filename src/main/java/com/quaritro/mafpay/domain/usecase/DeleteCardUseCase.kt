/*
 * Deletes a saved card by its token through the repository. The request does not run until the
 * caller subscribes.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class DeleteCardUseCase(private val cardRepository: CardRepository) {

    fun execute(cardToken: String): Observable<Base> {
        return cardRepository.deleteCard(cardToken).toObservable()
    }

}
