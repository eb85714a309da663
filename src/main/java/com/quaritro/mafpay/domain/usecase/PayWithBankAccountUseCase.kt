/*
 * Runs a bank-account payment in two stages: the repository call for the checkout token runs on
 * the io scheduler and is delivered on the main thread. Its PayWithBankAccount result supplies the
 * app token and payment intent id for the Lean pay flow. The Lean.Builder is configured before the
 * network call and passed on to startLeanCreatePayment. Each Lean status goes first to
 * callLeanAcknowledgmentApi and is then mapped onto the PayBankingResponseCallback, while a
 * repository failure goes straight to callback.onError.
 */
package com.quaritro.mafpay.domain.usecase

import android.app.Activity
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.PayWithBankAccount
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.network.PayBankingResponseCallback
import io.reactivex.schedulers.Schedulers
import me.jallafen.link.android.Lean

internal class PayWithBankAccountUseCase(
    private val cardRepository: CardRepository,
    val environment: Environment
) {

    fun execute(
        activity: Activity,
        checkoutToken: String,
        bankToken: String?,
        callback: PayBankingResponseCallback
    ) {
        val leanBuilder = Lean.Builder().setVersion("latest")

        // Every environment except PRODUCTION runs the Lean flow in sandbox mode.
        if (environment != Environment.PRODUCTION)
            leanBuilder.sandboxMode(true)

        cardRepository.payWithBankAccount(checkoutToken, bankToken)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<PayWithBankAccount>() {
                override fun onSuccess(response: PayWithBankAccount) {
                    startLeanCreatePayment(
                        activity,
                        leanBuilder,
                        response,
                        callback,
                        checkoutToken
                    )
                }

                override fun onError(error: MafPayError) {
                    callback.onError(error)
                }
            })
    }

    private fun startLeanCreatePayment(
        activity: Activity,
        leanBuilder: Lean.Builder,
        response: PayWithBankAccount,
        callback: PayBankingResponseCallback,
        checkoutToken: String
    ) {
        // A null bankingAppToken is passed on as an empty string rather than ending the flow.
        leanBuilder.setAppToken(response.bankingAppToken ?: "")
            .build()
            .pay(activity, response.paymentIntentId, true, null, object : Lean.LeanListener {
                override fun onResponse(leanStatus: Lean.LeanStatus) {
                    // The acknowledgment is sent before the status is mapped, so every non-SUCCESS
                    // status is reported, including ones that match no branch below and so reach
                    // no callback.
                    callLeanAcknowledgmentApi(checkoutToken, leanStatus)
                    when (leanStatus.status) {
                        "CANCELLED", "USER_CANCELLED" -> callback.onClose()
                        "SUCCESS" -> callback.onComplete()
                        "ERROR" -> {
                            val errorMsg = InternalError.LEAN_LINK_BANK_ERROR

                            // The message is the Lean message, empty when null, joined to the
                            // secondary status by a space; a null message with secondary status
                            // "X" gives " X".
                            errorMsg.errorMessage = "${leanStatus.message ?: ""} ${leanStatus.secondaryStatus}"
                            callback.onError(MafPayError.createInternalError(errorMsg))
                        }
                    }
                }
            })
    }

    /**
     * Reports the status to the repository on io with no observeOn, and the subscription is held
     * by no disposable.
     */
    private fun callLeanAcknowledgmentApi(checkoutToken: String, leanStatus: Lean.LeanStatus) {
        if (leanStatus.status == "SUCCESS")
            return

        // The acknowledgment result is not used
        cardRepository.leanPayAcknowledgment(checkoutToken, leanStatus)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .subscribe(object : CallbackWrapper<Base>() {
                override fun onSuccess(response: Base) {

                }

                override fun onError(error: MafPayError) {

                }

            })
    }
}
