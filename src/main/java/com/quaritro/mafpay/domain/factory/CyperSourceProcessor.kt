/*
 * Runs a 3-D Secure step on top of Processor. process first initialises CardinalClient with the
 * access token, and Cardinal's callback then calls the resume API. The version in the resume
 * response selects a branch: version one hands the returned URL to createThreeDsOneFlow, while
 * version two runs a Cardinal lookup whose status triggers another resume call. Results go to an
 * optional Token callback, an optional map callback, or both. Every subscription is kept in the
 * base class's disposables.
 */
package com.quaritro.mafpay.domain.factory

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.quaritro.mafpay.cardinal.CardinalClient
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.network.CallbackWrapper

import java.util.HashMap

class CyperSourceProcessor(
    cardRepository: CardRepository,
    context: Context,
    environment: Environment,
    requestType: String,
    isFromPayment: Boolean
) : Processor(cardRepository, context, environment, requestType, isFromPayment) {

    /**
     * One client serves each processor and is reused by every lookup in the resume loop.
     */
    private val cardinalClient = CardinalClient()

    private fun callResumeApi(
        threedsAuth: String,
        status: String? = null,
        callback: Callback<Token>? = null,
        hashmapCallback: Callback<HashMap<String, String>>? = null
    ) {
        // requestType comes from the constructor and is sent with every resume call, including the
        // repeated ones.
        val observable = callResume(threedsAuth, status, requestType)

        observable.subscribeWith(object : CallbackWrapper<ThreeDsResume>() {
            // Errors go to whichever of the two callbacks is non-null.
            override fun onError(error: MafPayError) {
                callback?.onError(error)
                hashmapCallback?.onError(error)
            }

            override fun onSuccess(response: ThreeDsResume) {
                val threeDsVersion = response.threeDSVersion
                // A missing version becomes an empty string before the lookup, so find never sees
                // null.
                val type = ThreeDsType.find(threeDsVersion ?: "")
                // handleResult receives three lambdas, for the 3-DS continuation, the card token
                // and the payment map; it decides which of them runs.
                handleResult(
                    threeDsResume = response,
                    threeDsCallBack = { threeDsResume ->
                        when (type) {
                            ThreeDsType.ONE -> {
                                // Without a redirect URL the step cannot continue, so both
                                // callbacks get processNotCompleteError.
                                if (threeDsResume.threeDsUrl.isNullOrEmpty()) {
                                    callback?.onError(processNotCompleteError)
                                    hashmapCallback?.onError(processNotCompleteError)
                                } else {
                                    createThreeDsOneFlow(threeDsResume.threeDsUrl ?: "", callback, hashmapCallback)
                                }
                            }
                            ThreeDsType.TWO -> {
                                // The Cardinal lookup needs both the PaReq and the third-party
                                // auth id.
                                if (threeDsResume.threeDsPaReq.isNullOrEmpty() || threeDsResume.thirdPartyAuthId.isNullOrEmpty()) {
                                    callback?.onError(processNotCompleteError)
                                    hashmapCallback?.onError(processNotCompleteError)
                                } else {
                                    // context must be an AppCompatActivity here; any other Context
                                    // makes the cast throw ClassCastException.
                                    cardinalClient.continueLookup(
                                        activity = context as AppCompatActivity,
                                        paReq = threeDsResume.threeDsPaReq ?: "",
                                        transactionId = threeDsResume.thirdPartyAuthId ?: "",
                                        callBack = { status -> callResumeApi(threedsAuth, status, callback, hashmapCallback) }
                                    )
                                }
                            }
                            else -> {}
                        }
                    },
                    cardTokenCallBack = { token -> callback?.onSuccess(token) },
                    paymentCallBack = { map -> hashmapCallback?.onSuccess(map) }
                )
            }
        }).also { disposables.add(it) }
    }

    fun process(
        threeDsAccessToken: String,
        threedsAuth: String,
        status: String? = null,
        callback: Callback<Token>?,
        hashmapCallback: Callback<HashMap<String, String>>? = null
    ) {
        // The resume API is called only from Cardinal's initialise callback, so nothing reaches
        // the server until that callback runs. The given status goes into that first resume call.
        cardinalClient.initialize(
            context = context,
            jwt = threeDsAccessToken,
            environment = environment,
            callBack = { callResumeApi(threedsAuth, status, callback, hashmapCallback) }
        )
    }
}
