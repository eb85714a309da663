/*
 * Checks whether a checkout offers Binance Pay and then starts the Binance payment, reporting each
 * outcome as an Event-wrapped BinanceState on mainResult. setup must store the checkout token
 * first: loadPaymentList reads it and refuses a blank one, while payWithBinance passes it on
 * unchecked. The options request runs on the io scheduler, is observed on the main thread and is
 * kept in disposables for onCleared. The payment itself goes through the MafPay singleton, whose
 * callbacks post CLOSED, a plain state or an error.
 */
package com.quaritro.mafpay.presentation.binance

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.BinanceState
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.usecase.ListPaymentOptionsUseCase
import com.quaritro.mafpay.network.BinanceCallback
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BinanceViewModel(
  application: Application,
  private val listPaymentOptionsUseCase: ListPaymentOptionsUseCase,
) : AndroidViewModel(application) {

    private val _mainResult = MutableLiveData<Event<BinanceState>>()
    val mainResult: LiveData<Event<BinanceState>>
        get() = _mainResult

    /**
     * Holds the payment-options subscription so onCleared can dispose it before it posts to a
     * cleared model.
     */
    private val disposables = CompositeDisposable()
    /**
     * Empty until setup runs; loadPaymentList treats a blank value as a missing token.
     */
    private var checkoutToken = ""

    companion object {
        const val PAYMENT_OPTION_BINANCE = "BINANCE"
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun loadPaymentList(isBinanceExist: (Boolean) -> Unit) {
        if (checkoutToken.isBlank()) {
            _mainResult.postValue(
                Event(BinanceState(MafPayError.createInternalError(InternalError.CHECKOUT_TOKEN_IS_EMPTY)))
            )
            return
        }
        Logger.d("MafPay", " Start Getting Payment Options")
        // isBinanceExist is invoked only from onSuccess, so a blank token or a failed request
        // posts an error without ever calling it.
        val d = listPaymentOptionsUseCase.execute(checkoutToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<PaymentOptions>() {
                override fun onSuccess(response: PaymentOptions) {
                    // A null options list counts as no Binance: ["CARD", "BINANCE"] gives true,
                    // while a null list gives null == true, which is false.
                    val binanceExists =
                        (response.paymentOptions?.any { it == PAYMENT_OPTION_BINANCE } == true)
                    isBinanceExist(binanceExists)
                    if (!binanceExists) _mainResult.postValue(
                        Event(
                            BinanceState(
                                MafPayError.createInternalError(InternalError.BINANCE_PAY_NOT_SUPPORTED)
                            )
                        )
                    )
                }

                override fun onError(error: MafPayError) {
                    _mainResult.postValue(Event(BinanceState(error)))
                }
            })
        disposables.add(d)
    }

    fun payWithBinance(context: Context) {
        // LOADING is posted before the hand-off, and the callbacks below replace it with the final
        // state.
        _mainResult.postValue(Event(BinanceState(BinanceState.Status.LOADING)))
        MafPay.getInstance().payWithBinance(checkoutToken, context, object : BinanceCallback {
            override fun onClose() {
                _mainResult.postValue(Event(BinanceState(BinanceState.Status.CLOSED)))
            }

            override fun onComplete() {
                _mainResult.postValue(Event(BinanceState()))
            }

            override fun onError(error: MafPayError) {
                _mainResult.postValue(Event(BinanceState(error)))
            }
        })
    }

    fun setup(checkoutToken: String) {
        this.checkoutToken = checkoutToken
    }
}
