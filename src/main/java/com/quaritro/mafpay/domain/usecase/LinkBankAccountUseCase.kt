/*
 * Links a bank account through the Lean SDK. First, execute builds a Lean builder, which is in
 * sandbox mode outside production. It then fetches link details on the io scheduler and, on the
 * main thread, starts Lean's create-payment-source flow with them. Lean's response is reported
 * back to the repository unless it is SUCCESS, and is then mapped onto the
 * BankingResponseCallback: both cancellation statuses close, ERROR reports an internal error, and
 * SUCCESS completes with the bank token. Repository failures go straight to onError.
 */
package com.quaritro.mafpay.domain.usecase

import android.app.Activity

import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.LinkBankAccount
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.network.BankingResponseCallback
import com.quaritro.mafpay.network.CallbackWrapper

import io.reactivex.schedulers.Schedulers

import me.jallafen.link.android.Lean

class LinkBankAccountUseCase(private val cardRepository: CardRepository, val environment: Environment) {

    /**
     * This is fire-and-forget: the result and any error are discarded. Because only non-SUCCESS
     * statuses are sent, a successful link is never acknowledged here.
     */
    private fun callLeanAcknowledgmentApi(linkBankAccount: LinkBankAccount, response: Lean.LeanStatus) {
        if (response.status != "SUCCESS") {
            cardRepository.leanAcknowledgment(
                bankToken = linkBankAccount.bankToken,
                status = response
            )
                .toObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(object : CallbackWrapper<Base>() {
                    override fun onSuccess(response: Base) {
                        //No need to call any implementation
                    }

                    override fun onError(error: MafPayError) {
                        //No need to call any implementation
                    }
                })
        }
    }

    private fun startLeanCreatePayment(activity: Activity, leanBuilder: Lean.Builder, linkBankAccount: LinkBankAccount, callback: BankingResponseCallback) {
        // A missing app token or account holder banking id becomes an empty string. storeBankingId
        // is passed as is, and the third argument is always null.
        leanBuilder
            .setAppToken(linkBankAccount.bankingAppToken.orEmpty())
            .build()
            .createPaymentSource(
                activity,
                linkBankAccount.accountHolderBankingId.orEmpty(),
                null,
                linkBankAccount.storeBankingId,
                object : Lean.LeanListener {
                    override fun onResponse(response: Lean.LeanStatus) {
                        callLeanAcknowledgmentApi(linkBankAccount, response)
                        // A status other than the four listed reaches no callback method, although
                        // it has already been acknowledged above.
                        when (response.status) {
                            "USER_CANCELLED" -> {
                                callback.onClose()
                            }

                            "CANCELLED" -> {
                                callback.onClose()
                            }
                            "ERROR" -> {
                                // The message and secondary status are joined with a space. For
                                // example, a null message leaves only a leading space before the
                                // secondary status.
                                val internalError = InternalError.LEAN_LINK_BANK_ERROR.apply {
                                    errorMessage = "${response.message.orEmpty()} ${response.secondaryStatus}"
                                }
                                callback.onError(MafPayError.createInternalError(internalError))
                            }
                            "SUCCESS" -> {
                                // If the bank token is absent, the callback completes with an
                                // empty string rather than null.
                                callback.onComplete(linkBankAccount.bankToken.orEmpty())
                            }
                        }
                    }
                })
    }


    fun execute(activity: Activity, accountHolderId: String?, bankToken: String?, callback: BankingResponseCallback) {
        // The builder is prepared before the network call but is used only if that call succeeds.
        val leanBuilder = Lean.Builder().setVersion("latest")

        // Every environment except PRODUCTION switches Lean to sandbox mode.
        if (environment != Environment.PRODUCTION) {
            leanBuilder.sandboxMode(true)
        }
        // The success handler opens Lean's flow with the activity, so results are observed on the
        // main thread.
        cardRepository.linkBankAccount(accountHolderId, bankToken)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<LinkBankAccount>() {
                override fun onSuccess(response: LinkBankAccount) {
                    startLeanCreatePayment(activity, leanBuilder, response, callback)
                }

                override fun onError(error: MafPayError) {
                    callback.onError(error)
                }
            })
    }
}
