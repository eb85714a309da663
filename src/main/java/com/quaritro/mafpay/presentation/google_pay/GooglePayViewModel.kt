/*
 * Runs one Google Pay checkout in three steps. requestGooglePay stores the checkout token and
 * publishes the payment-data task for the UI to launch. The host then passes its activity result
 * to handleActivityResult. That method turns a cancel or error into an event on googlePayState, or
 * it rebuilds the PaymentData and sends its token to the confirm use case. The confirm outcome
 * lands on resumeResult. checkoutToken is the only state shared across these steps, so
 * requestGooglePay must run before the result arrives, or the confirm call gets the empty default.
 */
package com.quaritro.mafpay.presentation.google_pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.api.Status
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.usecase.ConfirmGooglePayUseCase
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger
import com.quaritro.mafpay.utils.ResponseState
import com.quaritro.mafpay.utils.SingleLiveEvent
import com.quaritro.mafpay.utils.sendEvent

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Objects

import org.json.JSONObject

class GooglePayViewModel(
    application: Application,
    private val confirmGooglePayUseCase: ConfirmGooglePayUseCase,
    environment: Environment
) : AndroidViewModel(application) {

    companion object {
        /**
         * handleActivityResult only acts on results that carry this request code, so the UI must
         * launch the payment task with this same code.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991134
    }

    private val googlePayClient = GooglePayClient(environment, application)
    private val disposables = CompositeDisposable()
    /**
     * requestGooglePay writes this and the confirm call reads it, so it stays empty if a result
     * arrives without a request first.
     */
    private var checkoutToken: String = ""

    private var _startGooglePayRequest =
        MutableLiveData<Event<Task<PaymentData>>>()
    private var _googlePayState = MutableLiveData<Event<GooglePayState>>()
    /**
     * For each confirm attempt, this emits Loading, then either Success or Error.
     */
    private var _resumeResult = SingleLiveEvent<ResponseState<Base>>()

    val googlePayState: LiveData<Event<GooglePayState>>
        get() = _googlePayState
    val resumeResult: LiveData<ResponseState<Base>>
        get() = _resumeResult
    val startGooglePayRequest: LiveData<Event<Task<PaymentData>>>
        get() = _startGooglePayRequest

    /**
     * Reads paymentMethodData from the PaymentData JSON, Base64-encodes the tokenizationData
     * token, and reads info.cardNetwork. It then confirms all three with the stored checkout
     * token. getJSONObject and getString throw JSONException when a key is missing, and this
     * method does not catch it.
     */
    private fun handleGooglePayResult(result: PaymentData) {
        // postValue queues Loading onto the main thread. The callbacks below can set value
        // directly because observeOn already delivers them on the main thread.
        _resumeResult.postValue(ResponseState.Loading)
        val paymentMethodData = JSONObject(result.toJson()).getJSONObject("paymentMethodData")
        val tokenData =
            paymentMethodData.getJSONObject("tokenizationData").getString("token").toByteArray()
        // NO_WRAP keeps the encoded token on a single line, for example the bytes of "abc" become
        // "YWJj".
        val wrappedToken = Base64.encode(tokenData, Base64.NO_WRAP).toString(Charsets.UTF_8)
        val token = "$wrappedToken".replace("\n", "")
        val network = paymentMethodData.getJSONObject("info").getString("cardNetwork")
        Logger.d("MafPay", " Start Google Payment Session ")
        // The use case runs on the io scheduler. The subscription is kept in disposables so that
        // onCleared can stop a confirm call that is still in flight.
        disposables.add(confirmGooglePayUseCase.execute(checkoutToken, network, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<Base>() {
                override fun onSuccess(result: Base) {
                    _resumeResult.value = (ResponseState.Success(result))
                }

                override fun onError(error: MafPayError) {
                    _resumeResult.value = (ResponseState.Error(error))
                }
            }))
    }

    override fun onCleared() {
        // clear disposes the current subscriptions but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Results with any other request code are ignored. So are result codes other than the three
     * handled below.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            when (resultCode) {

                // If the intent or its byte extra is missing, this branch emits nothing and no
                // confirm call is made.
                Activity.RESULT_OK -> data?.let { intent ->
                    // Unmarshalls the PaymentData carried as a byte array extra
                    val creator: Parcelable.Creator<PaymentData> = PaymentData.CREATOR
                    // The extra holds a marshalled Parcel, and it is turned back into a
                    // PaymentData object here.
                    intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")?.let { bytes ->
                        Objects.requireNonNull(creator, "null reference")
                        val parcel = Parcel.obtain()
                        parcel.unmarshall(bytes, 0, bytes.size)
                        // unmarshall leaves the read position at the end of the data, so it must
                        // be rewound to 0 before createFromParcel can read from the start.
                        parcel.setDataPosition(0)
                        val paymentData = creator.createFromParcel(parcel)
                        parcel.recycle()
                        paymentData
                    }
                }?.let { paymentData ->
                    handleGooglePayResult(paymentData)
                }

                Activity.RESULT_CANCELED -> {
                    _googlePayState.sendEvent(GooglePayState.Canceled)
                }

                // An Error event is sent only when the intent carries a Status under this key;
                // otherwise nothing is emitted.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = data?.getParcelableExtra<Status>(
                        "com.google.android.gms.common.api.AutoResolveHelper.status"
                    )
                    status?.apply {
                        _googlePayState.sendEvent(GooglePayState.Error(status))
                    }
                }
            }
        }
    }

    /**
     * Must be called before the activity result arrives. A second call overwrites the token saved
     * by the first.
     */
    fun requestGooglePay(
        fromJson: PaymentDataRequest,
        checkoutToken: String
    ) {
        this.checkoutToken = checkoutToken
        _startGooglePayRequest.sendEvent(googlePayClient.loadPaymentData(fromJson))
    }

}
