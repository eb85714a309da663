/*
 * Runs the MPGS 3-D Secure path. process first starts device data collection in a HandleWebView,
 * and only when that calls back does handleResumeApi call the resume API. The resume response goes
 * to handleResult with three lambdas. The first routes a version ONE or TWO response into
 * createThreeDsOneFlow, and the other two pass a Token or HashMap result to the matching callback.
 * Errors go to both callbacks, and a null callback is skipped.
 */
package com.quaritro.mafpay.domain.factory

import android.content.Context
import android.text.TextUtils
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.ThreeDsAuth
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.network.CallbackWrapper
import io.reactivex.rxkotlin.addTo
import java.util.HashMap

internal class MpgsProcessor(
    cardRepository: CardRepository,
    context: Context,
    environment: Environment,
    requestType: String,
    isFromPayment: Boolean
) : Processor(
    cardRepository,
    context,
    environment,
    requestType,
    isFromPayment
) {

    private fun handleResumeApi(
        threedsAuth: String,
        callback: Callback<Token>?,
        hashmapCallback: Callback<HashMap<String, String>>?
    ) {
        // The subscription is held in disposables along with the processor's other subscriptions.
        callResume(threedsAuth, null, requestType).subscribeWith(object : CallbackWrapper<ThreeDsResume>() {
            override fun onError(error: MafPayError) {
                callback?.onError(error)
                hashmapCallback?.onError(error)
            }

            override fun onSuccess(response: ThreeDsResume) {
                handleResult(
                    response,
                    {
                        // A null threeDSVersion is looked up as an empty string; any result other
                        // than ONE or TWO lands in the empty else branch, and no callback is
                        // called from here.
                        when (ThreeDsType.find(it.threeDSVersion ?: "")) {
                            ThreeDsType.ONE -> {
                                // Each callback that is set hears this error.
                                if (it.redirectHtml.isNullOrEmpty()) {
                                    callback?.onError(processNotCompleteError)
                                    hashmapCallback?.onError(processNotCompleteError)
                                } else {
                                    // Version ONE uses the server's redirect HTML as is.
                                    createThreeDsOneFlow(it.redirectHtml ?: "", callback, hashmapCallback)
                                }
                            }
                            ThreeDsType.TWO -> {
                                if (it.mpgsStepUpUrl.isNullOrEmpty() || it.mpgsAccessToken.isNullOrEmpty()) {
                                    callback?.onError(processNotCompleteError)
                                    hashmapCallback?.onError(processNotCompleteError)
                                } else {
                                    // The URL and token are wrapped into a challenge page by
                                    // getThreeDs2Url, then take the same createThreeDsOneFlow path
                                    // as version ONE; the ?: fallbacks only satisfy the nullable
                                    // types after the emptiness check.
                                    createThreeDsOneFlow(getThreeDs2Url(it.mpgsStepUpUrl ?: "",
                                        it.mpgsAccessToken ?: ""), callback, hashmapCallback)
                                }
                            }
                            else -> {}
                        }

                    },
                    {
                        callback?.onSuccess(it)
                    },
                    {
                        hashmapCallback?.onSuccess(it)
                    } )
            }
        }).addTo(disposables)
    }

    // Builds a page that auto-submits the challenge request to the ACS URL inside a full-size iframe
    fun getThreeDs2Url(url: String, pareq: String) =
        "<div id=\"threedsChallengeRedirect\" xmlns=\"http://www" +
                ".w3.org/1999/html\"style=\" height: 100vh\"> <form id =\"threedsChallengeRedirectForm\" method=\"POST\"" +
                " action=\""+ TextUtils.htmlEncode(url) +"\" target=\"challengeFrame\"> <input type=\"hidden\" name=\"creq\" value=\"" + TextUtils.htmlEncode(pareq) + "\" /> </form>" +
                " <iframe id=\"challengeFrame\" name=\"challengeFrame\" width=\"100%\" height=\"100%\" ></iframe>" +
                " <script id=\"authenticate-payer-script\"> var e=document.getElementById(\"threedsChallengeRedirectForm\");" +
                " if (e) { e.submit(); if (e.parentNode !== null) {" +
                " e.parentNode.removeChild(e); } } </script> </div>"

    /**
     * hashmapCallback defaults to null, so Token-only callers can leave it out; the string
     * threedsAuth goes to the resume call, while the ThreeDsAuth object supplies only the
     * collection URL and access token.
     */
    fun process(
        threedsAuth: String,
        threeDsAuth: ThreeDsAuth,
        callback: Callback<Token>?,
        hashmapCallback: Callback<HashMap<String, String>>? = null
    ) {
        // The HandleWebView instance is not kept; its lambda fires about four seconds after the
        // collection page finishes or fails.
        HandleWebView(context, threeDsAuth.deviceDataCollectionUrl, threeDsAuth.accessToken) {
            handleResumeApi(threedsAuth, callback, hashmapCallback)
        }
    }
}
