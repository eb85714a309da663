/*
 * Resumes a Google Pay checkout by sending the checkout token, wallet card brand and signature to
 * the repository, and returns the result as an Observable.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Observable

class ConfirmGooglePayUseCase(private val cardRepository: CardRepository) {

    fun execute(checkoutToken: String, walletCardBrand: String, signature: String): Observable<Base> {
        return cardRepository.resumeGooglePay(checkoutToken, walletCardBrand, signature).toObservable()
    }

}
