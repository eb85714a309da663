/*
 * Turns the result of a card verification page shown in a web view into success or failure events
 * for the screen. Results arrive either as a redirect URL passed to checkResponse or as a JSON
 * message from the page's script passed to handleResponseFromListener. A success code yields a map
 * of the returned fields, and any other code yields a MafPayError carrying those fields. A
 * non-success 3-D Secure version 2 redirect first goes through the resume use case on an IO
 * thread, and its result is delivered on the main thread. isFromPayment must be set before that
 * call, because it picks the request kind.
 */
package com.quaritro.mafpay.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.ThreeDsRequestType
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.usecase.ResumeThreeDs2UseCase
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.extensions.convertUrlToHashMap
import com.quaritro.mafpay.utils.extensions.gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class PaymentVerificationViewModel(private val resumeThreeDs2UseCase: ResumeThreeDs2UseCase) :
    ViewModel() {

    /**
     * Read when callResumeApi runs: true sends "payment", false sends "verification".
     */
    var isFromPayment = false

    /**
     * Holds each resume subscription so that dispose can cancel it. clear disposes them but leaves
     * the container usable for later calls.
     */
    private val disposables = CompositeDisposable()

    // The view model comes from the injector, not a ViewModelStore, so onCleared never runs; the
    // activity calls this when it is destroyed.
    fun dispose() {
        disposables.clear()
    }

    private val _onResponseSuccess = MutableLiveData<Event<HashMap<String, String>>>()
    private val _onResponseFailure = MutableLiveData<Event<MafPayError>>()

    /**
     * Carries both direct success maps and maps built from a resume result.
     */
    val onResponseFound: LiveData<Event<HashMap<String, String>>>
        get() = _onResponseSuccess

    val onResponseFailure: LiveData<Event<MafPayError>>
        get() = _onResponseFailure

    /**
     * A script to load into the page. It listens for message events on the parent window and
     * forwards the JSON-stringified data and the origin to Android.receiveMessage.
     */
    val javaScriptListener: String
        get() = "javascript:(function() {window.parent.addEventListener ('message', function(event) { Android.receiveMessage(JSON.stringify(event.data), event.origin);});})()"

    /**
     * A missing auth id or status is sent as an empty string.
     */
    private fun callResumeApi(paymentInfo: HashMap<String, String>) {
        // this api will return a paymentInfo in case of type payment
        // or return token in case of type cardTokenize
        resumeThreeDs2UseCase.execute(
            paymentInfo[THREEDS_AUTH_ID_KEY] ?: "",
            paymentInfo[STATUS_KEY] ?: "",
            if (isFromPayment) "payment" else "verification"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribeWith(object :
                CallbackWrapper<ThreeDsResume>() {
                override fun onSuccess(threeDsResume: ThreeDsResume) {
                    // PAYMENT copies paymentInfo into a new map. CARD_TOKNIZE turns the token into
                    // a map. Any other type is reported as process not completed.
                    when (threeDsResume.responseType) {
                        ThreeDsRequestType.PAYMENT -> _onResponseSuccess.value =
                            Event(HashMap(threeDsResume.paymentInfo!!))
                        ThreeDsRequestType.CARD_TOKNIZE -> {
                            val token: Token = threeDsResume.token!!
                            // Serializing the token with Gson and parsing it back as
                            // HashMap<String, String> gives its fields keyed by their JSON names.
                            _onResponseSuccess.value = Event(gson.fromJson(gson.toJson(token), object : TypeToken<HashMap<String, String>>() {}.type))
                        }
                        else -> _onResponseFailure.value =
                            Event(MafPayError.createInternalError(InternalError.PROCESS_NOT_COMPLETED))
                    }
                }

                override fun onError(error: MafPayError) {
                    _onResponseFailure.value = Event(error)
                }

            }

            )
    }

    fun checkResponse(url: Uri) {
        // A URL whose text contains a matched HTML element emits nothing.
        if (!isContainsHtmlTags(url.toString())) {
            val responseCode = url.getQueryParameter(RESPONSE_CODE_KEY)
            // A URL with no responseCode also emits nothing.
            responseCode?.let {
                val paymentInfo = convertUrlToHashMap(url) as HashMap<String, String>
                // This check ignores case, while handleResponseFromListener compares exactly.
                if (responseCode.equals(RESPONSE_SUCCESS, true)) {
                    // paymentSuccess
                    _onResponseSuccess.value = Event(paymentInfo)
                } else {
                    val threeDsVersion = url.getQueryParameter(THREEDS_VERSION_KEY)
                    val threeDsAuthId = url.getQueryParameter(THREEDS_AUTH_ID_KEY)
                    // Example: responseCode "051" with threeDsVersion "2" and threeDsAuthId "abc"
                    // goes to resume. The same URL with version "1" becomes a server error with
                    // code "051".
                    if (threeDsAuthId != null && threeDsVersion != null && threeDsVersion == "2") {
                        callResumeApi(paymentInfo)
                    } else {
                        val errorMessage = url.getQueryParameter(RESPONSE_MESSAGE_KEY)
                        val error = MafPayError.createServerError(
                            responseCode,
                            errorMessage ?: ""
                        )
                        // Attaches every query parameter so callers can read them from the error.
                        error.extraParams = paymentInfo
                        _onResponseFailure.value = Event(error)
                    }
                }
            }
        }
    }

    /**
     * Uses postValue rather than setting value, so this may run off the main thread.
     */
    fun handleResponseFromListener(response: String) {
        val responseMap = try {
            gson.fromJson<HashMap<String, String>>(
                response,
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        } catch (e: JsonParseException) {
            null
        } ?: return
        val responseCode = responseMap[RESPONSE_CODE_KEY]
        // A missing code produces a server error with an empty code.
        if (responseCode != null && responseCode == RESPONSE_SUCCESS) {
            _onResponseSuccess.postValue(Event(responseMap))
        } else {
            val errorMessage = responseMap[RESPONSE_MESSAGE_KEY] ?: ""
            val error = MafPayError.createServerError(
                responseCode ?: "",
                errorMessage
            )
            error.extraParams = responseMap
            _onResponseFailure.postValue(Event(error))
        }
    }

    fun isContainsHtmlTags(url: String): Boolean {
        // The backreference requires a closing tag that matches the opening one, for example
        // "<b>x</b>". find searches anywhere in the string, and "." does not cross line breaks.
        val p = Pattern.compile("<(\\w+)( [^>]*)?>((.*))</\\1>")
        val m = p.matcher(url)
        return m.find()
    }

    fun onVerificationCanceled() {
        _onResponseFailure.value =
            Event(MafPayError.createInternalError(InternalError.ERROR_VERIFICATION_CANCELED))
    }

    /**
     * description may be null and is passed through as is.
     */
    fun onWebViewReceivedError(description: String?) {
        val error = InternalError.createWebViewInternalError(description)
        _onResponseFailure.value =
            Event(MafPayError.createInternalError(error.errorCode, error.errorMessage))
    }

    companion object {
        const val RESPONSE_SUCCESS = "000"
        const val RESPONSE_CODE_KEY = "responseCode"
        const val THREEDS_VERSION_KEY = "threeDsVersion"
        const val THREEDS_AUTH_ID_KEY = "threeDsAuthId"
        const val RESPONSE_MESSAGE_KEY = "responseMessage"
        const val STATUS_KEY = "status"
    }
}
