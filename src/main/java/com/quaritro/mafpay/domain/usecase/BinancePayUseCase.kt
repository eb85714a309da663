/*
 * Runs a Binance Pay checkout in two steps. First, execute fetches the order parameters for a
 * checkout token on the io scheduler. Then, on the main thread, pay starts the Binance Pay
 * activity with those parameters. The client is shared through PayRegistry.listener and the
 * binancePay field, so pay only acts after execute has set that field. Outcomes reach the caller's
 * BinanceCallback: onComplete for success, onClose for cancellation, and onError for failures from
 * either step.
 */
package com.quaritro.mafpay.domain.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.binance.android.binancepay.api.BinancePayException
import com.binance.android.binancepay.internal.activity.BinancePayActivity
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.BinancePay
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.network.BinanceCallback
import com.quaritro.mafpay.network.CallbackWrapper

import app.pay.core.BinancePayParam
import app.pay.core.PayCallback
import app.pay.core.PayRegistry
import app.pay.core.PayResultListener

import com.binance.android.binancepay.internal.BinancePayImpl

class BinancePayUseCase(private val cardRepository: CardRepository) {

    /**
     * execute sets this before making the repository call. While it is null, pay does nothing and
     * the screen never opens.
     */
    private var binancePay: PayCallback? = null

    private fun pay(token: String, binancePayParam: BinancePayParam, callback: BinanceCallback) {
        val onResultListener = object : PayResultListener {
            override fun onSuccess() {
                callback.onComplete()
            }

            override fun onError(exception: BinancePayException) {
                callback.onError(
                    MafPayError.createInternalError(
                        InternalError.CHECKOUT_TOKEN_IS_EMPTY
                    )
                )
            }

            override fun onCancel() {
                callback.onClose()
            }
        }

        // The cast requires the registry to hold a BinancePayImpl; any other PayCallback makes it
        // throw ClassCastException.
        binancePay?.let { payClient ->
            // Opens the Binance Pay screen for the prepared order
            val payImpl = payClient as BinancePayImpl
            // The listener is attached to the shared client, so it replaces any listener left by
            // an earlier pay call.
            payImpl.listener = onResultListener
            val context = payImpl.context
            val intent = Intent(context, BinancePayActivity::class.java)
                .putExtra("extra_key_merchant_id", binancePayParam.merchantId)
                .putExtra("extra_key_prepay_id", binancePayParam.prepayId)
                .putExtra("extra_key_timestamp", binancePayParam.timeStamp)
                .putExtra("extra_key_nonce_str", binancePayParam.nonceStr)
                .putExtra("extra_key_cert_sn", binancePayParam.certSn)
                .putExtra("extra_key_sign", binancePayParam.sign)
                .putExtra("extra_key_api_type", "c2b")
            // A client created by execute holds the application context, which is not an Activity.
            // Android refuses to start an activity from such a context unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    fun execute(token: String, context: Context, callback: BinanceCallback) {
        // The client is created from the application context on the first call only and is
        // stored in a shared field. Later calls reuse it.
        val listener = PayRegistry.listener ?: run {
            // Because the client is built from applicationContext, the process-wide registry does
            // not keep the passed Activity alive.
            BinancePayImpl(context.applicationContext).also { newListener ->
                PayRegistry.listener = newListener
            }
        }
        // This is assigned on every call, so the field follows the registry even when another
        // instance created the client.
        binancePay = listener

        // pay runs inside onSuccess. Observing on the main thread means the activity is started,
        // and every callback is invoked, on the UI thread.
        cardRepository.payWithBinance(token)
            .toObservable()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<BinancePay>() {
                override fun onSuccess(response: BinancePay) {
                    // The numeric timestamp is turned into a String with toString(); every other
                    // field is copied unchanged.
                    val binancePayParam = BinancePayParam(
                        response.binanceMerchantId,
                        response.prepayId,
                        response.timeStamp.toString(),
                        response.nonceStr,
                        response.certSn,
                        response.signature
                    )

                    pay(token, binancePayParam, callback)
                }

                override fun onError(error: MafPayError) {
                    callback.onError(error)
                }
            })
    }

}
