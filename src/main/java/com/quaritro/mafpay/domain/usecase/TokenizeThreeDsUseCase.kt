/*
 * Creates a card token through the repository and then either finishes at once or continues 3-D
 * Secure verification, depending on the verify type and the returned version. The request runs on
 * io and is observed on the main thread, where onSuccess picks the route. Version "1" opens
 * PaymentVerificationHandler with the threeDsUrl, version "2" hands the threeDsAuthId to
 * Processor.startPoint, and anything else returns the token directly. Each observer is added to
 * the shared CompositeDisposable, so the owner can dispose pending requests through
 * getDisposables.
 */
package com.quaritro.mafpay.domain.usecase

import android.content.Context
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.factory.Processor
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.handlers.PaymentVerificationHandler
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.network.CallbackWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class TokenizeThreeDsUseCase(
    private val cardRepository: CardRepository,
    private val configuration: MafPaySdkConfiguration
) {

    private val compositeDisposable = CompositeDisposable()

    fun getDisposables(): CompositeDisposable {
        return compositeDisposable
    }

    fun execute(
        card: Card,
        accountHolderId: String?,
        verifyType: VerifyType,
        context: Context,
        isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean = false,
        isRecurring: Boolean,
        callback: Callback<Token>
    ) {
        val observer = object : CallbackWrapper<Token>() {
            override fun onSuccess(response: Token) {
                // With VerifyType.ThreeDs but a version such as null or "3", neither branch
                // matches and the token goes straight to callback.onSuccess.
                if (verifyType == VerifyType.ThreeDs && response.threeDsVersion == "1") {
                    PaymentVerificationHandler(
                        context,
                        response.threeDsUrl ?: "",
                        callback
                    )
                        .execute()
                } else if (verifyType == VerifyType.ThreeDs && response.threeDsVersion == "2") {
                    // environment is force-unwrapped, so a null environment throws here on the
                    // main thread.
                    Processor(cardRepository, context, configuration.environment!!)
                        .startPoint(response.threeDsAuthId ?: "", callback)
                } else {
                    callback.onSuccess(response)
                }
            }

            override fun onError(error: MafPayError) {
                callback.onError(error)
            }

        }
        cardRepository.createToken(card, accountHolderId, verifyType, isRememberMeEnabled, isDefaultCard, isRecurring)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        compositeDisposable.add(observer)
    }
}
