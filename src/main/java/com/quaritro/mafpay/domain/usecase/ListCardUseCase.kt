/*
 * Fetches the saved card tokens from the repository and returns the list as an Observable that
 * emits once and then completes.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class ListCardUseCase(private val cardRepository: CardRepository) {

    fun execute(): Observable<List<Token>> {
        return cardRepository.getCardsList().toObservable()
    }

}
