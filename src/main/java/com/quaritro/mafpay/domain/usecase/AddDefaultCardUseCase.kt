/*
 * Marks a saved card as the default through the repository. The call does not run until the caller
 * subscribes to the returned Observable.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class AddDefaultCardUseCase(private val cardRepository: CardRepository) {

    fun execute(cardToken: String, accountHolderId: String? = null): Observable<Base> {
        return cardRepository.addDefaultCard(cardToken, accountHolderId).toObservable()
    }

}
