/*
 * Fetches the account holder's banks from the repository and returns the list as an Observable
 * that emits one item.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class GetAccountHolderBanksUseCase(private val cardRepository: CardRepository) {

    fun execute(): Observable<List<Bank>> {
        return cardRepository.getAccountHolderBanks().toObservable()
    }

}
