/*
 * Drives a Google Pay button: it checks whether Google Pay can be used and, on a click, runs the
 * payment and reports the outcome. setup must come first, storing the checkout token used on click
 * and the callback that receives availability. loadPaymentList fetches payment options off the
 * main thread, builds a Google Pay request from the googlePay route details and asks
 * GooglePayClient whether the device is ready. That request is kept for onGooglePayClicked, and
 * errors and payment outcomes are posted to mainResult as events.
 */
package com.quaritro.mafpay.presentation.google_pay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.GooglePayResult
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.model.StateData
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.domain.usecase.ListPaymentOptionsUseCase
import com.quaritro.mafpay.googlepay.GooglePayUtils
import com.quaritro.mafpay.handlers.GooglePayPaymentHandler
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GooglePayButtonViewModel internal constructor(
    application: Application,
    private val environment: Environment,
    private val repository: CardRepository
) : AndroidViewModel(application) {

    private var payRequest: String? = null
    /**
     * Null until setup, and while it is null the readiness answer is dropped.
     */
    private var isGooglePayAvailable: GooglePayAvailable? = null
    private val applicationContext: Application = application
    private val googlePayClient = GooglePayClient(environment, application)
    private var listPaymentOptionsUseCase: ListPaymentOptionsUseCase =
        ListPaymentOptionsUseCase(repository)
    private val _mainResult = MutableLiveData<Event<StateData<GooglePayResult>>>()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only by setup; the token passed to loadPaymentList is not stored here, so
     * onGooglePayClicked uses this one.
     */
    private var checkoutToken: String = ""

    val mainResult: LiveData<Event<StateData<GooglePayResult>>>
        get() = _mainResult


    fun isGooglePayAvailable(request: String) {
        // Stored before the readiness answer arrives and whatever that answer is, so a later click
        // can still run with it.
        payRequest = request
        googlePayClient.isGooglePayAvailable(request) {
            isGooglePayAvailable?.isGooglePayAvailable(it)
        }
    }

    fun loadPaymentList(checkoutToken: String?) {
        // Null, empty or whitespace-only tokens post a CHECKOUT_TOKEN_IS_EMPTY error and make no
        // network call.
        if (checkoutToken.isNullOrBlank()) {
            _mainResult.postValue(
                Event(
                    StateData(
                        MafPayError.createInternalError(
                            InternalError.CHECKOUT_TOKEN_IS_EMPTY
                        )
                    )
                )
            )
            return
        }

        Logger.d("MafPay", " Start Getting Payment Options")
        // The call is subscribed on the IO scheduler, and its callbacks run on the main thread.
        val paymentMethods = listPaymentOptionsUseCase.execute(checkoutToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        paymentMethods.subscribeWith(object : CallbackWrapper<PaymentOptions>() {

            override fun onSuccess(response: PaymentOptions) {
                val googlePay = response.paymentRouteDetails.googlePay
                // When the options have no googlePay route, nothing is posted and the availability
                // callback is never called.
                googlePay?.let { googlePayDetails ->
                    isGooglePayAvailable(GooglePayUtils.googlePayRequest(googlePayDetails))
                }
            }

            override fun onError(error: MafPayError) {
                _mainResult.postValue(Event(StateData(error)))
            }
        }).also {
            // Kept so onCleared can dispose the request if the view model goes away first.
            disposables.add(it)
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun onGooglePayClicked() {
        // Does nothing until isGooglePayAvailable has stored a request.
        payRequest?.let {
            GooglePayPaymentHandler(
                applicationContext, it, checkoutToken, object : GooglePayResultCallback {
                    override fun onSuccess() {
                        _mainResult.postValue(Event(StateData(GooglePayResult(checkoutToken))))
                    }

                    override fun onError(error: MafPayError?) {
                        _mainResult.postValue(Event(error?.let { StateData<GooglePayResult>(it) } ?: StateData(GooglePayResult(checkoutToken))))
                    }

                    override fun onCanceled() {
                        // A cancel is reported as a StateData with CLOSED status rather than as an
                        // error.
                        _mainResult.postValue(Event(StateData(StateData.DataStatus.CLOSED)))
                    }

                },
            ).execute()
        }
    }

    fun setup(checkoutToken: String, isGooglePayAvailable: GooglePayAvailable) {
        this.checkoutToken = checkoutToken
        this.isGooglePayAvailable = isGooglePayAvailable
    }
}
