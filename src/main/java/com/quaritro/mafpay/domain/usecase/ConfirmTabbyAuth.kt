/*
 * Confirms Tabby authorisation for a payment id through the repository and returns the single Base
 * result as an Observable.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class ConfirmTabbyAuth(private val cardRepository: CardRepository) {

    fun execute(paymentId: String): Observable<Base> {
        return cardRepository.confirmTabbyAuth(paymentId).toObservable()
    }

}
