package com.quaritro.mafpay

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData

import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.di.DaggerInjector
import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.MafPayLanguage
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.model.TabbySession
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.network.BankingResponseCallback
import com.quaritro.mafpay.network.BinanceCallback
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.network.CallbackTabbyResult
import com.quaritro.mafpay.network.PayBankingResponseCallback
import com.quaritro.mafpay.presentation.MafViewModel
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger
import com.quaritro.mafpay.utils.MafResult
import com.quaritro.mafpay.views.model.Tabby

import java.util.HashMap

/**
 * All state lives in the companion, so every instance shares one configuration and one view model.
 */
class MafPay private constructor() {

	companion object {
		internal var configuration: MafPaySdkConfiguration? = null
		private var instance: MafPay? = null
		private var viewModel: MafViewModel? = null

		/**
		 * Each call replaces the configuration and rebuilds the view model from it. A null
		 * enableLogging leaves the logging setting as it was.
		 */
		@JvmStatic
		@JvmOverloads
		fun init(configuration: MafPaySdkConfiguration, enableLogging: Boolean? = false) {
			enableLogging?.let { Logger.enableLogging(it) }
			this.configuration = configuration
			viewModel = DaggerInjector.buildComponent(configuration).mafViewModel
		}

		/**
		 * Throws IllegalStateException with the message below when init has not run.
		 */
		internal fun isMafInitialized() {
			check(configuration != null) {
				"MafPay must be initialized first "
			}
		}

		@JvmStatic
		fun setLanguage(mafPayLanguage: MafPayLanguage) {
			// Throws IllegalStateException before init, so a language can only be set once the
			// component exists.
			check(configuration != null) {
				"MafPay must be initialized first "
			}
			DaggerInjector.getComponent().languageSubject.onNext(mafPayLanguage)
		}

		@JvmStatic
		fun getInstance(): MafPay {
			// Created on first use. The instance holds no fields, so each call reaches the shared
			// companion view model.
			if (instance == null) {
				instance = MafPay()
			}
			return instance!!
		}

		@JvmStatic
		fun setAuthorization(authorization: String) {
			// Throws IllegalStateException before init. Past the check, the safe call skips the
			// call if the view model is null.
			check(configuration != null) {
				"MafPay must be initialized first "
			}
			viewModel?.setAuthorization(authorization)
		}
	}

	fun clear() {
		// Disposes the view model but keeps the reference, so later calls still pass the not-null
		// checks.
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.dispose()
	}

	/**
	 *  A simple API call to get account holder card list.
	 *
	 *  @param callback a callback for Success and Error.
	 **/
	fun getCardList(callback: Callback<List<Token>>) {
		// checkNotNull throws IllegalStateException with this message when init has not run. The
		// public calls below all follow this pattern, except tabbyCheckout.
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.getCardList(callback)
	}

	/**
	 *  An API call that set a card to be default.
	 *
	 *  @param cardToken a card token.
	 *  @param accountHolderId a String optional AccountHolder Token for MAF account.
	 *  @param callback a callback for Success and Error.
	 **/
	@JvmOverloads
	fun setCardAsDefault(cardToken: String, accountHolderId: String? = null, callback: Callback<Base>) {
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.addDefaultCard(cardToken, accountHolderId, callback)
	}

    /**
     *  Send a transaction using payWithBankAccount Command.
     *
     *  @param activity a full time being activity.
     *  @param checkoutToken a String checkout token generated from checkout API call.
     *  @param bankToken a String bank token chosen by the payer.
     *  @param callback PayBankingResponseCallback a response callback.
     **/
    fun bankTransfer(activity: Activity, checkoutToken: String, bankToken: String, callback: PayBankingResponseCallback) {
        checkNotNull(viewModel) {
            "MafPay must be initialized first "
        }.payWithBankAccount(activity, checkoutToken, bankToken, callback)
    }

	/**
	 *  Delete a card using its token.
	 *
	 *  @param cardToken a card token.
	 *  @param callback a callback for Success and Error.
	 **/
	fun deleteCard(cardToken: String, callback: Callback<Boolean>) {
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.deleteCard(cardToken, callback)
	}

	/**
	 * Links a bank account to an account holder.
	 *
	 * @param activity an activity this function is being triggered from.
	 * @param accountHolderId a string that identifies the account holder.
	 * @param bankToken a string token that identifies the bank.
	 * @param callback a callback function for retrieving errors or results
	 */
	fun linkBank(activity: Activity, accountHolderId: String?, bankToken: String?, callback: BankingResponseCallback) {
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.linkBankAccount(activity, accountHolderId, bankToken, callback)
	}

	/**
	 *  Get a list of banks that were linked with accountHolder.
	 *
	 *  @param callback a callback for Success and Error.
	 **/
	fun getAccountHolderBanks(callback: Callback<List<Bank>>) {
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.getAccountHolderBanks(callback)
	}

	/**
	 *  Confirms the verification of a card.
	 *
	 *  @param amount the verification amount; only its whole part is sent.
	 *  @param cardToken a string card token. This token is generated after tokenizing the card.
	 *  @param callback a Boolean callback used to retrieve the verification status.
	 **/
	fun confirmVerification(amount: Double, cardToken: String, callback: Callback<Boolean>) {
		// toInt truncates toward zero, so 12.99 is sent as "12" and -1.5 as "-1". NaN becomes "0",
		// and values past the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.confirmVerification(amount.toInt().toString(), cardToken, callback)
	}

	/**
	 *  Tokenize a card.
	 *
	 *  @param context a full time being context.
	 *  @param card a Card object (number, date, cvv, holder) information.
	 *  @param callback a callback for Success and Error.
	 **/
	@JvmOverloads
	fun tokenize(context: Context, card: Card, accountHolderId: String? = null, verifyType: VerifyType = VerifyType.None, isRememberMeEnabled: Boolean = true, isDefaultCard:Boolean = false, isRecurring:Boolean = false, callback: Callback<Token>) {
		// The caller's callback is wrapped in one that forwards onError and onSuccess unchanged.
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.tokenize(context, card, accountHolderId, verifyType,isRememberMeEnabled, isDefaultCard, isRecurring, object : Callback<Token> {

			override fun onError(error: MafPayError?) = callback.onError(error)

			override fun onSuccess(result: Token) = callback.onSuccess(result)
		})
	}

	/**
	 * Variant without a callback, internal to the SDK. It has no default for isRememberMeEnabled
	 * or isDefaultCard, so callers must pass both.
	 */
	internal fun tokenize(context: Context, card: Card, accountHolderId: String? = null, verifyType: VerifyType = VerifyType.None, isRememberMeEnabled:Boolean, isDefaultCard: Boolean, isRecurring: Boolean = false) {
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.tokenize(context, card, accountHolderId, verifyType, isRememberMeEnabled, isDefaultCard, isRecurring)
	}

	/**
	 *  Process the three DS auth check.
	 *
	 *  @param context a full time being context ( Activity or Service ).
	 *	@param threeDsAuthId the 3DS auth id.
	 *	@param callback a callback to handle the 3DS auth response and errors.
	 */
	fun processThreeDSAuth(context: Context, threeDsAuthId: String, callback: Callback<HashMap<String, String>>){
		checkNotNull(viewModel){
			"MafPay must be initialized first "
		}.processThreeDs(context, threeDsAuthId, callback)
	}

	/**
	 * Confirms the Tabby authorization of a payment.
	 *
	 *@param paymentId the id of the Tabby payment
	 *@param callback callback with status and error detail
	 */
	internal fun confirmTabbyAuth(paymentId: String,callback: Callback<Base>){
		checkNotNull(viewModel){
			"MafPay must be initialized first "
		}.confirmTabbyAuth(paymentId,callback)
	}

	/**
	 * Returns null before init instead of throwing like the public calls.
	 */
	internal fun getTokenizeButtonResult(): LiveData<Event<MafResult<Token>>>? {
		return viewModel?.tokenizeButtonResult
	}

	/**
	 * Does nothing before init.
	 */
	internal fun setTokenizeButtonErrors(mafPayError: MafPayError) {
		viewModel?.setTokenizeButtonError(mafPayError)
	}

	/**
	 *  Send a transaction using Binance Pay API.
	 *
	 *  @param checkoutToken String a checkout token.
	 *  @param context Context a full-time being context ( Activity/Service ).
	 *  @param callback BinanceCallback a callback for the payment result.
	 **/
	fun payWithBinance(checkoutToken: String, context: Context, callback: BinanceCallback) {
		checkNotNull(viewModel) {
			"MafPay must be initialized first "
		}.payWithBinance(checkoutToken, context, callback)
	}

	/**
	 *  Starts a Tabby checkout session.
	 *
	 *  @param	context Context a full time being context ( Activity/Service ).
	 *	@param	tabbySession the Tabby session.
	 *	@param listener a callback for the Tabby result.
	 **/
	fun tabbyCheckout(context: Context,tabbySession: TabbySession,listener:CallbackTabbyResult<Tabby>) {
		// No init check here: before init nothing runs and the listener is never called. Each
		// result is forwarded unchanged.
		viewModel?.tabbySession(context, tabbySession, object : CallbackTabbyResult<Tabby> {

			override fun onError(error: MafPayError) {
				listener.onError(error)
			}

			override fun onClose(result: Tabby) {
				listener.onClose(result)
			}

			override fun onComplete(result: Tabby) {
				listener.onComplete(result)
			}
		})
	}
}
