/*
 * Starts and finishes a 3-D Secure card flow through the card repository. startPoint fetches the
 * auth record for an id on an IO thread, then on the main thread picks a processor subclass from
 * its paymentProcessor field and passes on the caller's token and map callbacks.
 * createThreeDsOneFlow instead runs a PaymentVerificationHandler on a URL. callResume fetches a
 * ThreeDsResume, and handleResult routes it by response type to one of three callbacks.
 * Subscriptions made in startPoint are kept in disposables, so clearing it drops pending work.
 */
package com.quaritro.mafpay.domain.factory

import android.content.Context

import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.PaymentProcessorType
import com.quaritro.mafpay.domain.model.ThreeDsAuth
import com.quaritro.mafpay.domain.model.ThreeDsRequestType
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.handlers.PaymentVerificationHandler
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.network.CallbackWrapper

import java.util.HashMap

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Constructor values are passed unchanged to whichever subclass startPoint builds.
 */
open class Processor(
    var cardRepository: CardRepository,
    var context: Context,
    var environment: Environment,
    var requestType: String = Processor.REQUEST_VERIFICATION,
    var isFromPayment: Boolean = false
) {

    /**
     * Disposing or clearing this stops any auth lookup still pending, so its callbacks no longer
     * fire.
     */
    val disposables = CompositeDisposable()
    internal var processNotCompleteError =
        MafPayError.createInternalError(InternalError.PROCESS_NOT_COMPLETED)

    /**
     * Runs the repository resume call on an IO thread and delivers the single result on the main
     * thread. A null status or type is forwarded as given.
     */
    fun callResume(
        threedsAuth: String,
        status: String? = null, type: String?=null
    ): Observable<ThreeDsResume> {
        return cardRepository
            .resumeThreeDs2(threedsAuth, status, type)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Either callback may be null. Both callbacks go to the handler together with isFromPayment.
     */
    open fun createThreeDsOneFlow(
        url: String,
        callback: Callback<Token>? = null, hashmapCallback: Callback<HashMap<String, String>>? = null
    ) {
        PaymentVerificationHandler(context, url, callback, isFromPayment, hashmapCallback).execute()
    }

    open fun startPoint(
        threedsAuthId: String,
        callback: Callback<Token>? = null, hashmapCallback: Callback<HashMap<String, String>>? = null
    ) {
        // The wrapper is both the observer and the Disposable added here, so disposing the
        // composite also cancels this lookup.
        disposables.add(
            object : CallbackWrapper<ThreeDsAuth>() {
                override fun onSuccess(threeDsAuth: ThreeDsAuth) {
                    // A new processor is built for each auth result from this instance's settings.
                    // The returns skip the fallback error below.
                    when (PaymentProcessorType.find(threeDsAuth.paymentProcessor)) {
                        PaymentProcessorType.CYBER_SOURCE -> {
                            CyperSourceProcessor(
                                cardRepository,
                                context,
                                environment,
                                requestType,
                                isFromPayment
                            ).process(
                                threeDsAuth.accessToken,
                                threedsAuthId,
                                callback = callback,
                                hashmapCallback = hashmapCallback
                            )
                             return
                        }
                        // Simulator auth records take the same path as MPGS.
                        PaymentProcessorType.MPGS, PaymentProcessorType.SIMULATOR -> {
                            MpgsProcessor(
                                cardRepository,
                                context,
                                environment,
                                requestType,
                                isFromPayment
                            ).process(threedsAuthId, threeDsAuth, callback, hashmapCallback)
                            return
                        }
                        else -> {}
                    }
                    // Unknown payment processor: report the flow as not completed
                    val error = MafPayError.createInternalError(InternalError.PROCESS_NOT_COMPLETED)
                    callback?.onError(error)
                    hashmapCallback?.onError(error)
                }

                // Repository failures go to both callbacks. A caller that passed neither callback
                // gets no notice.
                override fun onError(error: MafPayError) {
                    callback?.onError(error)
                    hashmapCallback?.onError(error)
                }
            }.apply {
                // Subscribing the wrapper here starts the lookup at once, inside the argument to
                // add.
                cardRepository.processThreeDSAuth(threedsAuthId)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this)
            }
        )
    }

    /**
     * Dispatches synchronously on the caller's thread. PAYMENT and CARD_TOKNIZE assume the
     * matching paymentInfo or token field is set, and the !! throws NullPointerException if it is
     * null. Any other response type is ignored.
     */
    fun handleResult(
        threeDsResume: ThreeDsResume,
        threeDsCallBack: (ThreeDsResume) -> Unit,
        cardTokenCallBack: (Token) -> Unit,
        paymentCallBack: ((HashMap<String, String>) -> Unit)?
    ) {
        when (threeDsResume.responseType) {
            ThreeDsRequestType.THREEDS -> {
                threeDsCallBack(threeDsResume)
            }
            ThreeDsRequestType.PAYMENT -> {
                // When paymentCallBack is null, paymentInfo is never read, so a missing value does
                // not throw.
                paymentCallBack?.invoke(threeDsResume.paymentInfo!!)
            }
            ThreeDsRequestType.CARD_TOKNIZE -> {
                cardTokenCallBack(threeDsResume.token!!)
            }
            else -> {}
        }
    }


    /**
     * Values for requestType, which is passed through to the processors.
     */
    companion object {
        const val REQUEST_PAYMENT = "payment"
        const val REQUEST_VERIFICATION = "verification"
    }
}
