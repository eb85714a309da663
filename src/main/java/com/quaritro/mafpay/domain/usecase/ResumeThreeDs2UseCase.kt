/*
 * Wraps the repository's resumeThreeDs2 call as an Observable; status and type default to null,
 * and the caller picks the schedulers.
 */
package com.quaritro.mafpay.domain.usecase

import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.repository.CardRepository
import io.reactivex.Observable

class ResumeThreeDs2UseCase(private val cardRepository: CardRepository) {

    fun execute(authId: String, status: String? = null, type: String? = null): Observable<ThreeDsResume> {
        return cardRepository.resumeThreeDs2(authId, status, type)
            .toObservable()
    }

}
