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

import app.pay.core.a
import app.pay.core.c_2
import app.pay.core.d_2

import w.a.a.a.a.b

/**
 * Gets signed order data from the backend first, then opens the Binance Pay screen with that data.
 */
class BinancePayUseCase(private val cardRepository: CardRepository) {

    /**
     * Set by execute before the network call. pay does nothing while this is null.
     */
    private var binancePay: a? = null

    private fun pay(token: String, binancePayParam: d_2, callback: BinanceCallback) {
        val onResultListener = object : c_2 {
            override fun onSuccess() {
                callback.onComplete()
            }

            // Every SDK failure is reported with the same internal error, and the exception is not
            // passed on.
            override fun onError(exception: BinancePayException) {
                callback.onError(
                    MafPayError.createInternalError(
                        InternalError.CHECKOUT_TOKEN_IS_EMPTY
                    )
                )
            }

            // Cancelling in the Binance screen is reported through onClose, not onError.
            override fun onCancel() {
                callback.onClose()
            }
        }

        binancePay?.let { payClient ->
            // Opens the Binance Pay screen for the prepared order
            val payImpl = payClient as b
            // Attached just before the activity starts. It replaces any listener left from an
            // earlier payment.
            payImpl.a = onResultListener
            val context = payImpl.b
            val intent = Intent(context, BinancePayActivity::class.java)
                .putExtra("extra_key_merchant_id", binancePayParam.a_4)
                .putExtra("extra_key_prepay_id", binancePayParam.b)
                .putExtra("extra_key_timestamp", binancePayParam.c)
                .putExtra("extra_key_nonce_str", binancePayParam.d)
                .putExtra("extra_key_cert_sn", binancePayParam.e)
                .putExtra("extra_key_sign", binancePayParam.f)
                .putExtra("extra_key_api_type", "c2b")
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // Without the flag, startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    fun execute(token: String, context: Context, callback: BinanceCallback) {
        // The client is created from context on the first call only and is stored in a shared
        // field. Later calls reuse it, along with the first caller's context.
        val listener = i.f.a.a.a.b.a ?: run {
            b(context).also { newListener ->
                i.f.a.a.a.b.a = newListener
            }
        }
        binancePay = listener

        cardRepository.payWithBinance(token)
            .l()
            .y(l.a.h0.a.c)
            .q(l.a.z.b.a.a())
            .a(object : CallbackWrapper<BinancePay>() {
                override fun onSuccess(response: BinancePay) {
                    // Argument order must match the extras read in pay: merchant id, prepay id,
                    // timestamp, nonce, cert serial, signature. The timestamp is converted to a
                    // string.
                    val binancePayParam = d_2(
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
