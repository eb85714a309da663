/*
 * Watches URLs from the Spotii checkout page and confirms the checkout with the backend,
 * publishing each step as an Event of SpotiiResult. The entry point is checkResponse, which starts
 * confirmSpotii when a marker string is found. confirmSpotii emits Loading, then onSuccess or
 * onFailure from the use case. Web errors and user cancels skip the network and emit onFailure or
 * onClose directly. Subscriptions stay in disposables until the host calls dispose.
 */
package com.quaritro.mafpay.presentation.spotti

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.domain.usecase.ConfirmSpotiiUseCase
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SpotiiViewModel(
    repositoryImpl: CardRepository
) : ViewModel() {

    companion object {
        private const val TAG = "MafPay"
        /**
         * Both markers are matched as substrings of the whole URL, ignoring case.
         */
        const val RESPONSE_SUCCESS: String = "response-callback"
        const val RESPONSE_FAILURE: String = "declined"
    }

    private var confirmSpotiiUseCase: ConfirmSpotiiUseCase = ConfirmSpotiiUseCase(repositoryImpl)
    private val disposables = CompositeDisposable()
    private val _result = MutableLiveData<Event<SpotiiResult>>()

    val result: LiveData<Event<SpotiiResult>>
        get() = _result

    /**
     * Sets Loading with value, so it must be called on the main thread. The callbacks also set
     * value, which works because observeOn moves them to the main thread.
     */
    private fun confirmSpotii(checkoutId: String) {
        Logger.d(TAG, " Start confirm Spotii by checkoutId")
        _result.value = Event(SpotiiResult.Loading)
        val callback = confirmSpotiiUseCase.execute(checkoutId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<Base>() {
                override fun onError(error: MafPayError) {
                    _result.value = Event(SpotiiResult.onFailure(error))
                }

                override fun onSuccess(response: Base) {
                    _result.value = Event(SpotiiResult.onSuccess(response))
                }

            })
        disposables.add(callback)
    }

    /**
     * Turns the WebView description into an internal error code and message, then reports it as
     * onFailure without any network call.
     */
    fun onWebViewReceivedError(description: String?) {
        val internalError = InternalError.createWebViewInternalError(description)
        _result.value = Event(
            SpotiiResult.onFailure(
                MafPayError.createInternalError(
                    internalError.errorCode,
                    internalError.errorMessage
                )
            )
        )
    }

    fun onCheckoutCanceled() {
        _result.value = Event(SpotiiResult.onClose)
    }

    /**
     * Both markers trigger the same confirm call, so the backend result decides between success
     * and failure. For example, a URL containing "DECLINED" matches the second branch, and a URL
     * containing both markers only runs the first. A URL with neither marker is ignored.
     */
    fun checkResponse(url: Uri, checkoutId: String) {
        when {
            url.toString().contains(RESPONSE_SUCCESS, true) -> {
                confirmSpotii(checkoutId)
            }
            url.toString().contains(RESPONSE_FAILURE, true) -> {
                confirmSpotii(checkoutId)
            }
        }
    }

    /**
     * Unlike clear, dispose leaves the container disposed, so any confirmSpotii subscription added
     * afterwards is disposed at once.
     */
    fun dispose() {
        disposables.dispose()
    }
}
