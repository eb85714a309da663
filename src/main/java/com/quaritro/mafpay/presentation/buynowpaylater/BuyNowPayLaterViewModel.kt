/*
 * Drives the buy-now-pay-later screen: it loads the checkout's payment options and then runs the
 * Spotii, Tabby or Tamara flow the user picks. Each request goes through a use case over the
 * shared CardRepository, runs on the io scheduler and is observed on the main thread, which the
 * synchronous setValue calls rely on. Per-flow LiveData carry loading, success and error for the
 * UI, while mainResult carries the final Event: an error, CLOSED, or a BuyNowPayLater with the
 * checkout token. The flows read the token stored by setCheckoutToken, but loadPaymentList takes
 * its own.
 */
package com.quaritro.mafpay.presentation.buynowpaylater

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.BuyNowPayLater
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.model.SpotiiAvailability
import com.quaritro.mafpay.domain.model.StateData
import com.quaritro.mafpay.domain.model.TabbyAvailability
import com.quaritro.mafpay.domain.model.TabbySession
import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.domain.usecase.CheckSpotiiAvailabilityUseCase
import com.quaritro.mafpay.domain.usecase.ListPaymentOptionsUseCase
import com.quaritro.mafpay.domain.usecase.StartTabbySessionUseCase
import com.quaritro.mafpay.domain.usecase.StartTamaraSessionUseCase
import com.quaritro.mafpay.handlers.SpotiiHandler
import com.quaritro.mafpay.handlers.TabbyHandler
import com.quaritro.mafpay.handlers.TamaraPaymentHandler
import com.quaritro.mafpay.network.CallbackTabbyResult
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.network.CheckoutCallback
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger
import com.quaritro.mafpay.utils.ResponseState
import com.quaritro.mafpay.views.model.Tabby
import com.quaritro.mafpay.views.model.TabbyProductTypes
import com.quaritro.mafpay.views.model.TamaraProductTypes

import java.io.Serializable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class BuyNowPayLaterViewModel(
    val configuration: MafPaySdkConfiguration,
    val cardRepository: CardRepository
) : ViewModel(), Serializable {

    /**
     * All four use cases share cardRepository and are built once per view model.
     */
    private var checkSpotiiAvailabilityUseCase: CheckSpotiiAvailabilityUseCase =
        CheckSpotiiAvailabilityUseCase(cardRepository)

    private var listPaymentOptionsUseCase : ListPaymentOptionsUseCase =
        ListPaymentOptionsUseCase(cardRepository)

    private var startTabbySessionUseCase : StartTabbySessionUseCase =
        StartTabbySessionUseCase(cardRepository)

    private var startTamaraSessionUseCase : StartTamaraSessionUseCase =
        StartTamaraSessionUseCase(cardRepository)

    /**
     * Null until setCheckoutToken; only the Spotii, Tabby and Tamara flows read it, since
     * loadPaymentList uses its argument and does not store it.
     */
    private var checkoutToken : String? = null
    private val disposables = CompositeDisposable()

    /**
     * Final outcome of whichever flow reported last; removeValues leaves it untouched.
     */
    private val _mainResult : MutableLiveData<Event<StateData<BuyNowPayLater>>> = MutableLiveData()
    internal val mainResult : LiveData<Event<StateData<BuyNowPayLater>>>
        get() = _mainResult

    private val _paymentOptionsResult : MutableLiveData<ResponseState<PaymentOptions>?> = MutableLiveData()
    internal val paymentOptionsResult : LiveData<ResponseState<PaymentOptions>?>
        get() = _paymentOptionsResult

    private val _spotiiResult : MutableLiveData<ResponseState<Unit>?> = MutableLiveData()
    internal val spotiiResult : LiveData<ResponseState<Unit>?>
        get() = _spotiiResult

    /**
     * Loading and Success carry the clicked product type, while Error carries only the error.
     */
    private val _tabbyPaymentSessionResult : MutableLiveData<TabbySessionState<TabbyProductTypes>?> = MutableLiveData()
    internal val tabbyPaymentSessionResult : LiveData<TabbySessionState<TabbyProductTypes>?>
        get() = _tabbyPaymentSessionResult

    private val _tamaraPaymentSessionResult : MutableLiveData<TamaraSessionState<TamaraProductTypes>?> = MutableLiveData()
    internal val tamaraPaymentSessionResult : LiveData<TamaraSessionState<TamaraProductTypes>?>
        get() = _tamaraPaymentSessionResult

    /**
     * Fires once per completed Tabby payment, alongside the BuyNowPayLater result on mainResult.
     */
    private val _onTabbyCompleteStatus : MutableLiveData<Event<Unit>> = MutableLiveData()
    internal val onTabbyCompleteStatus : LiveData<Event<Unit>>
        get() = _onTabbyCompleteStatus

    private val _onTamaraCompleteStatus : MutableLiveData<Event<Unit>> = MutableLiveData()
    internal val onTamaraCompleteStatus : LiveData<Event<Unit>>
        get() = _onTamaraCompleteStatus

    fun loadPaymentList(checkoutToken : String?){
        // Clears the per-flow states first so observers do not see leftovers from an earlier load
        // or flow.
        removeValues()
        // A null or blank token, such as null, "" or "  ", posts CHECKOUT_TOKEN_IS_EMPTY and
        // returns before Loading is set, so paymentOptionsResult stays null.
        if (checkoutToken.isNullOrBlank()) {
            _mainResult.setValue(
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
        // setValue runs on the caller's thread here, so loadPaymentList must be called from the
        // main thread; later updates reach it through observeOn.
        _paymentOptionsResult.setValue(ResponseState.Loading)
        Logger.d("MafPay", " Start Getting Payment Options")
        listPaymentOptionsUseCase
            .execute(checkoutToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<PaymentOptions>() {
                override fun onSuccess(response: PaymentOptions) {
                    _paymentOptionsResult.setValue(ResponseState.Success(response))
                }

                // A failure is reported twice: once as the options state and once as the final
                // error on mainResult.
                override fun onError(error: MafPayError) {
                    _paymentOptionsResult.setValue(ResponseState.Error(error))
                    _mainResult.setValue(Event(StateData(error)))
                }

            }).addTo(disposables)
    }

    fun onSpotiiClicked(context: Context) {
        // Loading is set before the availability check, and each callback below replaces it with
        // Success or Error.
        _spotiiResult.setValue(ResponseState.Loading)
        spotiiCheckout(context, checkoutToken ?: "",
            object : CheckoutCallback<Boolean> {
                // Closing counts as Success for spotiiResult, which ends its loading state, while
                // mainResult gets CLOSED.
                override fun onClose() {
                    _spotiiResult.setValue(ResponseState.Success(Unit))
                    _mainResult.setValue(Event(StateData(StateData.DataStatus.CLOSED)))
                }

                override fun onError(error: MafPayError) {
                    _spotiiResult.setValue(ResponseState.Error(error))
                    _mainResult.setValue(Event(StateData(error)))
                }

                // The Boolean result is not read; completion always posts BuyNowPayLater with the
                // stored token.
                override fun onComplete(result: Boolean) {
                    _spotiiResult.setValue(ResponseState.Success(Unit))
                    _mainResult.setValue(Event(StateData(BuyNowPayLater(checkoutToken))))
                }
            })
    }

    /**
     * Runs the availability check first and opens SpotiiHandler only with its response; a failed
     * check calls callback.onError directly, so both failure paths end in the same callback.
     */
    private fun spotiiCheckout(context: Context, checkoutToken: String, callback: CheckoutCallback<Boolean>) {
        Logger.d("MafPay", " Start checking Spotii Availability ")
        checkSpotiiAvailabilityUseCase
            .execute(checkoutToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<SpotiiAvailability>() {
                override fun onSuccess(response: SpotiiAvailability) {
                    // The SDK environment from configuration goes to the handler together with the
                    // availability response.
                    SpotiiHandler(context, configuration.environment, response, callback).execute()
                }

                override fun onError(error: MafPayError) {
                    callback.onError(error)
                }
            }).addTo(disposables)
    }

    fun onTabbyProductClicked(context: Context, paymentOptionProductTypes: TabbyProductTypes) {
        Logger.d("MafPay", " Start Tabby Payment Session ")
        _tabbyPaymentSessionResult.setValue(TabbySessionState.Loading(paymentOptionProductTypes))
        // The token falls back to an empty string when setCheckoutToken was never called, and the
        // product is sent in its getApiType form.
        startTabbySessionUseCase.execute(checkoutToken ?: "", paymentOptionProductTypes.getApiType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<TabbyAvailability>() {
                override fun onSuccess(response: TabbyAvailability) {
                    // Success is set before the Tabby page opens, so the session state does not
                    // wait for the payment's outcome.
                    _tabbyPaymentSessionResult.setValue(TabbySessionState.Success(paymentOptionProductTypes))
                    callTabbyPage(context, response.tabbySessionId, response.tabbyId, paymentOptionProductTypes)
                }

                // The error becomes the final outcome on mainResult before the session state
                // switches to Error.
                override fun onError(error: MafPayError) {
                    _mainResult.setValue(Event(StateData(error)))
                    _tabbyPaymentSessionResult.setValue(TabbySessionState.Error(error))
                }
            }).addTo(disposables)
    }

    fun onTamaraProductClicked(context: Context, paymentOptionProductTypes: TamaraProductTypes) {
        Logger.d("MafPay", " Start Tamara Payment Session ")
        _tamaraPaymentSessionResult.setValue(TamaraSessionState.Loading(paymentOptionProductTypes))
        // Unlike Tabby, the Tamara product is sent by its type property.
        startTamaraSessionUseCase.execute(checkoutToken ?: "", paymentOptionProductTypes.type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<TamaraPayment>() {
                override fun onSuccess(response: TamaraPayment) {
                    _tamaraPaymentSessionResult.setValue(TamaraSessionState.Success(paymentOptionProductTypes))
                    // The whole TamaraPayment response is handed to the payment handler.
                    callTamaraPage(context, response)
                }

                override fun onError(error: MafPayError) {
                    _mainResult.setValue(Event(StateData(error)))
                    _tamaraPaymentSessionResult.setValue(TamaraSessionState.Error(error))
                }
            }).addTo(disposables)
    }

    private fun callTabbyPage(
        context: Context,
        tabbySessionId: String?,
        tabbyId: String?,
        paymentOptionProductTypes: TabbyProductTypes
    ) {
        // Missing session or Tabby ids become empty strings before the TabbySession is built.
        TabbyHandler(context, TabbySession(tabbySessionId ?: "", paymentOptionProductTypes, tabbyId ?: ""),
            object : CallbackTabbyResult<Tabby> {
                override fun onError(error: MafPayError) {
                    _mainResult.setValue(Event(StateData(error)))
                }

                // The Tabby result is not read on close; only CLOSED is posted.
                override fun onClose(result: Tabby) {
                    _mainResult.setValue(Event(StateData(StateData.DataStatus.CLOSED)))

                }

                override fun onComplete(result: Tabby) {
                    _mainResult.setValue(Event(StateData(BuyNowPayLater(checkoutToken = checkoutToken))))
                    _onTabbyCompleteStatus.setValue(Event(Unit))
                }

            }).execute()
    }

    /**
     * LiveData keeps its last value and replays it to new observers, so resetting to null keeps a
     * stale Loading or Success from being shown again.
     */
    fun removeTabbyValues() {
        _tabbyPaymentSessionResult.setValue(null)
    }

    fun removeTamaraValues() {
        _tamaraPaymentSessionResult.setValue(null)
    }

    /**
     * Resets the four per-flow states but not mainResult or the completion events.
     */
    fun removeValues() {
        _spotiiResult.setValue(null)
        _paymentOptionsResult.setValue(null)
        _tabbyPaymentSessionResult.setValue(null)
        _tamaraPaymentSessionResult.setValue(null)
    }

    private fun callTamaraPage(context: Context, tamaraPayment: TamaraPayment) {
        TamaraPaymentHandler(context, tamaraPayment, object : CheckoutCallback<Boolean> {
            override fun onClose() {
                _mainResult.setValue(Event(StateData(StateData.DataStatus.CLOSED)))
            }

            override fun onError(error: MafPayError) {
                _mainResult.setValue(Event(StateData(error)))
            }

            override fun onComplete(result: Boolean) {
                // Mirrors Tabby completion: a BuyNowPayLater result with the stored token, then
                // the Tamara completion event.
                _mainResult.setValue(Event(StateData(BuyNowPayLater(checkoutToken = checkoutToken))))
                _onTamaraCompleteStatus.setValue(Event(Unit))
            }
        }
        ).execute()
    }

    fun setCheckoutToken(checkoutToken: String) {
        this.checkoutToken = checkoutToken
    }

    /**
     * Disposing the pending use-case subscriptions stops their callbacks from setting LiveData on
     * a cleared model.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
