/*
 * Exposes the SDK's payment operations through one ViewModel. Most card operations first check the
 * latest authorization in authSubject and the current configuration, then call a use case built
 * once from the shared CardRepository. Rx-based operations run on the IO scheduler, return results
 * to the caller's callback on the Android main thread, and add their subscriptions to one
 * CompositeDisposable that dispose() clears. The bank, Binance, 3DS and Tabby paths pass the
 * caller's callback straight to a use case or handler. The tokenize and processThreeDs paths also
 * add that use case's disposables to the same composite, and the internal tokenize path reports
 * its states through a LiveData instead of a callback.
 */
package com.quaritro.mafpay.presentation

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.data.exception.MafPayError.Companion.createInternalError
import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.model.TabbySession
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.domain.usecase.AddDefaultCardUseCase
import com.quaritro.mafpay.domain.usecase.BinancePayUseCase
import com.quaritro.mafpay.domain.usecase.ConfirmTabbyAuth
import com.quaritro.mafpay.domain.usecase.ConfirmVerificationUseCase
import com.quaritro.mafpay.domain.usecase.DeleteCardUseCase
import com.quaritro.mafpay.domain.usecase.GetAccountHolderBanksUseCase
import com.quaritro.mafpay.domain.usecase.LinkBankAccountUseCase
import com.quaritro.mafpay.domain.usecase.ListCardUseCase
import com.quaritro.mafpay.domain.usecase.PayWithBankAccountUseCase
import com.quaritro.mafpay.domain.usecase.ProcessThreeDsUseCase
import com.quaritro.mafpay.domain.usecase.TokenizeThreeDsUseCase
import com.quaritro.mafpay.handlers.TabbyHandler
import com.quaritro.mafpay.network.BankingResponseCallback
import com.quaritro.mafpay.network.BinanceCallback
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.network.CallbackTabbyResult
import com.quaritro.mafpay.network.CallbackWrapper
import com.quaritro.mafpay.network.PayBankingResponseCallback
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.Logger
import com.quaritro.mafpay.utils.MafResult
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.views.model.Tabby

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Main view model for all MafPay operations
 */
class MafViewModel(
    cardRepository: CardRepository,
    var configuration: MafPaySdkConfiguration,
    val authSubject: BehaviorSubject<String>
) :
    ViewModel() {
    /**
     * Each use case is created once per ViewModel from the same repository, so all operations
     * share it for the ViewModel's lifetime. None is recreated when the configuration property is
     * reassigned later.
     */
    private var deleteCardUseCase: DeleteCardUseCase = DeleteCardUseCase(cardRepository)
    private var cardsUseCase: ListCardUseCase = ListCardUseCase(cardRepository)
    private var confirmCardUseCase: ConfirmVerificationUseCase =
        ConfirmVerificationUseCase(cardRepository)
    private var confirmTabbyUseCase: ConfirmTabbyAuth = ConfirmTabbyAuth(cardRepository)
    /**
     * The configuration object passed here is the one held at construction. Assigning a new object
     * to the configuration property afterwards changes what the MafUtils checks in this class
     * read, but not what this use case and processThreeDsUseCase were given.
     */
    private val tokenizeThreeDsUseCase: TokenizeThreeDsUseCase =
        TokenizeThreeDsUseCase(cardRepository, configuration = configuration)
    private val processThreeDsUseCase: ProcessThreeDsUseCase =
        ProcessThreeDsUseCase(cardRepository, configuration = configuration)
    /**
     * environment is read once and force-unwrapped during construction. A configuration with a
     * null environment therefore makes creating the ViewModel throw a NullPointerException before
     * any method can run, and the value stays fixed for both bank use cases from then on.
     */
    private val linkBankAccountUseCase: LinkBankAccountUseCase =
        LinkBankAccountUseCase(cardRepository, environment = configuration.environment!!)
    private val payWithBankAccountUseCase: PayWithBankAccountUseCase =
        PayWithBankAccountUseCase(cardRepository, environment = configuration.environment!!)
    private val getAccountHolderBanksUseCase: GetAccountHolderBanksUseCase =
        GetAccountHolderBanksUseCase(cardRepository)
    private val binancePayUseCase: BinancePayUseCase =
        BinancePayUseCase(cardRepository)
    private val addDefaultCardUseCase: AddDefaultCardUseCase =
        AddDefaultCardUseCase(cardRepository)
    /**
     * Holds every Rx subscription started here, plus what the tokenize and 3DS use cases report,
     * so one dispose() call cancels all of it together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Backing LiveData for the button-driven tokenize flow. Each state is wrapped in a new Event,
     * and writing value through the setter must happen on the main thread, as LiveData requires.
     */
    private val _tokenizeButtonResult = MutableLiveData<Event<MafResult<Token>>>()
    /**
     * Returns the same MutableLiveData instance as the backing field, so internal code reading or
     * writing through either name acts on one stream.
     */
    internal val tokenizeButtonResult: MutableLiveData<Event<MafResult<Token>>>
        get() = _tokenizeButtonResult

    /**
     * addDefaultCard Operation is used to add a default card for a user
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.AddDefaultCardUseCase]
     */
    fun addDefaultCard(cardToken: String, accountHolderId: String?, callback: Callback<Base>) {
        // The three guards run in a fixed order and the first non-null error wins. With no
        // authorization pushed yet, the caller hears only about that, even if the identifiers are
        // also wrong, and no request starts. The same sequence opens most card operations below.
        MafUtils.isAuthenticationExist(this.authSubject.getValue())?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        Logger.d(TAG, " Starting Adding Default Card Operation")
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callback can touch views directly. The Base response is forwarded unchanged.
        addDefaultCardUseCase.execute(
            cardToken,
            accountHolderId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : CallbackWrapper<Base>() {
                override fun onSuccess(base: Base) {
                    callback.onSuccess(base)
                }

                override fun onError(mafPayError: MafPayError) {
                    callback.onError(mafPayError)
                }
            })
            .let {
                // Adding the returned subscriber to disposables lets dispose() cancel the request
                // while it is still running.
                disposables.add(it)
            }
    }

    /**
     * confirmVerification Operation is used to confirm a card verification
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.ConfirmVerificationUseCase]
     */
    fun confirmVerification(
        amount: String,
        cardToken: String,
        callback: Callback<Boolean>
    ) {
        // Reads the same BehaviorSubject value as addDefaultCard through property syntax. That
        // value is null until setAuthorization has pushed one.
        MafUtils.isAuthenticationExist(this.authSubject.value)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        Logger.d(TAG, " Starting Confirm Card Operation")
        // The amount string is passed through as given, with no parsing or range check here.
        confirmCardUseCase.execute(amount, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : CallbackWrapper<Base>() {
                override fun onError(mafPayError: MafPayError) {
                    callback.onError(mafPayError)
                }

                override fun onSuccess(base: Base) {
                    // Any successful response maps to true and the Base body is dropped. Failures
                    // never produce false; they arrive through onError, so callers see only true
                    // or an error.
                    callback.onSuccess(true)
                }
            })
            .let {
                disposables.add(it)
            }
    }

    /**
     * deleteCard Operation is used to delete a card by reference
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.DeleteCardUseCase]
     */
    fun deleteCard(cardToken: String, callback: Callback<Boolean>) {
        MafUtils.isAuthenticationExist(this.authSubject.value)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        Logger.d(TAG, " Starting Delete Card Operation")
        // Same flow as confirmVerification: success is reduced to true and the response body is
        // discarded.
        deleteCardUseCase.execute(cardToken = cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : CallbackWrapper<Base>() {
                override fun onSuccess(base: Base) {
                    callback.onSuccess(true)
                }

                override fun onError(mafPayError: MafPayError) {
                    callback.onError(mafPayError)
                }
            })
            .let {
                disposables.add(it)
            }
    }


    /**
     * Clear/Dispose the [disposables]
     */
    fun dispose() {
        // clear() disposes every tracked subscription but, unlike dispose() on the composite,
        // leaves it usable. Operations started after this call are still tracked and can be
        // cancelled by the next call.
        disposables.clear()
    }

    /**
     * getAccountHolderBanks Operation is used to get account holder banks
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.GetAccountHolderBanksUseCase]
     */
    fun getAccountHolderBanks(callback: Callback<List<Bank>>) {
        MafUtils.isAuthenticationExist(this.authSubject.value)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        Logger.d(TAG, " Starting Getting Account Holder Banks")
        // No account holder id is passed from here, unlike addDefaultCard and linkBankAccount.
        getAccountHolderBanksUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : CallbackWrapper<List<Bank>>() {
                override fun onError(mafPayError: MafPayError) {
                    callback.onError(mafPayError)
                }

                override fun onSuccess(response: List<Bank>) {
                    // Whatever list reaches onSuccess, including an empty one, goes to the caller
                    // as a success.
                    callback.onSuccess(response)
                }
            })
            .let {
                disposables.add(it)
            }
    }

    /**
     * getCardList Operation is used to get a list of cards for a user
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.ListCardUseCase]
     */
    fun getCardList(callback: Callback<List<Token>>) {
        MafUtils.isAuthenticationExist(this.authSubject.value)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        Logger.d(TAG, " Starting Getting Cards Operation")
        // Cards come back as Token objects, the same type the tokenize flows produce.
        cardsUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : CallbackWrapper<List<Token>>() {
                override fun onError(mafPayError: MafPayError) {
                    callback.onError(mafPayError)
                }

                override fun onSuccess(response: List<Token>) {
                    callback.onSuccess(response)
                }
            })
            .let {
                disposables.add(it)
            }
    }

    /**
     * linkBankAccount Operation is used to link bank account to the user
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.LinkBankAccountUseCase]
     */
    fun linkBankAccount(
        activity: Activity,
        accountHolderId: String?,
        bankToken: String?,
        callback: BankingResponseCallback
    ) {
        // Here the first guard is isValidCredentials, which receives both the configuration and
        // the current authorization, instead of the authorization-only check used by the card
        // operations.
        MafUtils.isValidCredentials(this.configuration, this.authSubject.value)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        Logger.d(TAG, " Start linking Bank Account")
        // No subscription is returned or tracked here. The use case gets the Activity and the
        // caller's callback directly, so dispose() has no handle on this operation.
        linkBankAccountUseCase.execute(activity, accountHolderId, bankToken, callback)
    }

    /**
     * payWithBankAccount Operation is used to make pay with bank account
     *
     * @see [com.quaritro.mafpay.domain.usecase.PayWithBankAccountUseCase]
     */
    fun payWithBankAccount(
        activity: Activity,
        checkoutToken: String,
        bankToken: String,
        callback: PayBankingResponseCallback
    ) {
        // This operation skips the authorization and identifier guards and only rejects empty
        // tokens, checkout token first, so with both empty only CHECKOUT_TOKEN_IS_EMPTY is
        // reported. isEmpty accepts whitespace, so a token of a single space reaches the use case.
        if (checkoutToken.isEmpty()) {
            callback.onError(createInternalError(InternalError.CHECKOUT_TOKEN_IS_EMPTY))
            return
        }
        if (bankToken.isEmpty()) {
            callback.onError(createInternalError(InternalError.BANK_TOKEN_IS_EMPTY))
            return
        }
        Logger.d(TAG, " Start Pay With Bank Account")
        // As in linkBankAccount, the result reaches the caller only through the callback handed to
        // the use case, and nothing is added to disposables.
        payWithBankAccountUseCase.execute(activity, checkoutToken, bankToken, callback)
    }

    /**
     * payWithBinance Operation is used to pay with Binance
     *
     * @see [com.quaritro.mafpay.domain.usecase.BinancePayUseCase]
     */
    fun payWithBinance(checkoutToken: String, context: Context, callback: BinanceCallback) {
        // Only an empty checkout token is rejected before delegating. The Context and callback go
        // straight to the use case, and nothing is tracked for dispose().
        if (checkoutToken.isEmpty()) {
            callback.onError(createInternalError(InternalError.CHECKOUT_TOKEN_IS_EMPTY))
            return
        }
        Logger.d(TAG, " Start Pay With Binance")
        binancePayUseCase.execute(checkoutToken, context, callback)
    }

    /**
     * A Three DS solution used to secure a direct payment, Continue the payment after all checks are done
     *
     * @see [com.quaritro.mafpay.domain.usecase.ProcessThreeDsUseCase]
     */
    fun processThreeDs(
        context: Context,
        threeDsAuthId: String,
        callback: Callback<HashMap<String, String>>
    ) {
        // No guard runs before delegating, so threeDsAuthId and the callback reach the use case
        // exactly as given.
        processThreeDsUseCase.execute(context, threeDsAuthId, callback)
        // Collected after execute so that anything the use case registered during this call is
        // included. dispose() then clears it together with the Rx operations.
        disposables.addAll(processThreeDsUseCase.getDisposables())

    }

    /**
     * A Mechanism used to set the authorization
     */
    fun setAuthorization(authorization: String) {
        check(this.configuration != null) { "Maf Pay must be initialized first" }
        // Every later guard reads the latest value from authSubject, so a new authorization takes
        // effect for the next call. BehaviorSubject also replays that value to any new subscriber
        // of this public subject.
        this.authSubject.onNext(authorization)
    }

    /**
     * A Three DS solution used to secure a verification payment, Continue the payment after all checks are done
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.TokenizeThreeDsUseCase]
     */
    fun tokenize(
        context: Context,
        card: Card,
        accountHolderId: String?,
        verifyType: VerifyType,
        isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean,
        isRecurring: Boolean = false,
        callback: Callback<Token>
    ) {
        // Callers that skip isRecurring must pass callback by name, since it follows the defaulted
        // parameter. Calls that omit callback entirely resolve to the internal overload below
        // instead.
        MafUtils.isValidCredentials(this.configuration, this.authSubject.value)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            callback.onError(it)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            callback.onError(it)
            return
        }
        // Card checks run number, then expiry date, then security code, so a card failing both
        // number and CVC reports only ERROR_INVALID_CARD_NUMBER. Only whether each validator
        // returns non-null matters; its value is replaced by a fixed InternalError code.
        if (card.validateCardNumber() != null) {
            callback.onError(createInternalError(InternalError.ERROR_INVALID_CARD_NUMBER))
            return
        }
        if (card.validateExpiryDate() != null) {
            callback.onError(createInternalError(InternalError.ERROR_INVALID_CARD_EXPIRY_DATE))
            return
        }
        if (card.validateCVC() != null) {
            callback.onError(createInternalError(InternalError.ERROR_INVALID_CARD_SECURITY_CODE))
            return
        }
        Logger.d(TAG, " Starting Tokenize Operation")
        tokenizeThreeDsUseCase.execute(
            card,
            accountHolderId,
            verifyType,
            context,
            isRememberMeEnabled,
            isDefaultCard,
            isRecurring,
            callback
        )
        // As in processThreeDs, the use case's disposables are merged after execute so that
        // dispose() also covers this tokenization.
        disposables.addAll(tokenizeThreeDsUseCase.getDisposables())

    }

    /**
     * A Mechanism used to set internal error if validation fails on the ui
     */
    internal fun setTokenizeButtonError(mafPayError: MafPayError) {
        // Lets UI code push its own validation failure into the same stream the internal tokenize
        // writes, so observers handle both the same way. It sets value directly, so it must run on
        // the main thread.
        val result: MafResult<Token> = MafResult.Failure(mafPayError)
        _tokenizeButtonResult.value = Event(result)
    }

    /**
     * Starts a Tabby session and forwards its results to [listener]
     */
    internal fun tabbySession(
        context: Context,
        tabbySession: TabbySession,
        listener: CallbackTabbyResult<Tabby>
    ) {
        // The handler is created and started at once and is not stored or tracked, so dispose()
        // has no handle on a running session. The anonymous object forwards onError, onClose and
        // onComplete to the listener unchanged.
        TabbyHandler(context, tabbySession,
            object : CallbackTabbyResult<Tabby> {
                override fun onError(mafPayError: MafPayError) {
                    listener.onError(mafPayError)
                }

                override fun onClose(response: Tabby) {
                    listener.onClose(response)
                }

                override fun onComplete(response: Tabby) {
                    listener.onComplete(response)
                }

            }).execute()

    }

    /**
     * confirmTabbyAuth Operation is used to confirm Tabby payment
     *
     * @see [com.quaritro.mafpay.domain.usecase.ConfirmTabbyAuth]
     */
    fun confirmTabbyAuth(paymentId: String, callback: Callback<Base>) {
        Logger.d(TAG, " Start confirm tabby auth by payment id")
        // No authorization or identifier guard runs here, and paymentId is passed on even if
        // empty. The Base response is forwarded as is, and the subscription is tracked for
        // dispose().
        confirmTabbyUseCase.execute(paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : CallbackWrapper<Base>() {
                override fun onError(mafPayError: MafPayError) {
                    callback.onError(mafPayError)
                }

                override fun onSuccess(response: Base) {
                    callback.onSuccess(response)
                }

            })
            .let {
                disposables.add(it)
            }

    }

    /**
     * tokenize Operation is used to validate user input and tokenize for the tokenize button
     *
     * configuration authorization is required
     * @see [com.quaritro.mafpay.domain.usecase.TokenizeThreeDsUseCase]
     */
    internal fun tokenize(
        context: Context,
        card: Card,
        accountHolderId: String?,
        verifyType: VerifyType,
        isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean,
        isRecurring: Boolean = false,
    ) {
        // Mirrors the public tokenize, but every outcome goes to tokenizeButtonResult instead of a
        // callback. Each guard failure posts a Failure and returns before Loading is posted, so
        // observers see Loading only when a request actually starts.
        MafUtils.isValidCredentials(this.configuration, this.authSubject.value)?.let {
            val result: MafResult<Token> = MafResult.Failure(it)
            _tokenizeButtonResult.value = Event(result)
            return
        }
        MafUtils.isValidIdentifiers(this.configuration)?.let {
            val result: MafResult<Token> = MafResult.Failure(it)
            _tokenizeButtonResult.value = Event(result)
            return
        }
        MafUtils.isBothIdentifiersFilled(this.configuration)?.let {
            val result: MafResult<Token> = MafResult.Failure(it)
            _tokenizeButtonResult.value = Event(result)
            return
        }
        if (card.validateCardNumber() != null) {
            val result: MafResult<Token> =
                MafResult.Failure(createInternalError(InternalError.ERROR_INVALID_CARD_NUMBER))
            _tokenizeButtonResult.value = Event(result)
            return
        }
        if (card.validateExpiryDate() != null) {
            val result: MafResult<Token> =
                MafResult.Failure(createInternalError(InternalError.ERROR_INVALID_CARD_EXPIRY_DATE))
            _tokenizeButtonResult.value = Event(result)
            return
        }
        if (card.validateCVC() != null) {
            val result: MafResult<Token> =
                MafResult.Failure(createInternalError(InternalError.ERROR_INVALID_CARD_SECURITY_CODE))
            _tokenizeButtonResult.value = Event(result)
            return
        }
        Logger.d(TAG, " Starting Tokenize Operation")

        // Loading is posted before execute so the button can show progress; the callback below
        // later replaces it with Success or Failure.
        val loading: MafResult<Token> = MafResult.Loading()
        _tokenizeButtonResult.value = Event(loading)
        tokenizeThreeDsUseCase.execute(
            card,
            accountHolderId,
            verifyType,
            context,
            isRememberMeEnabled,
            isDefaultCard,
            isRecurring,
            object : Callback<Token> {
                override fun onSuccess(response: Token) {
                    // These writes use the value setter, which LiveData allows only on the main
                    // thread, so they depend on the use case calling back on that thread.
                    val result: MafResult<Token> = MafResult.Success(response)
                    _tokenizeButtonResult.value = Event(result)
                }

                override fun onError(mafPayError: MafPayError) {
                    val result: MafResult<Token> = MafResult.Failure(mafPayError)
                    _tokenizeButtonResult.value = Event(result)
                }

            })
        // Merged after execute, as in the public overload, so dispose() covers this request too.
        disposables.addAll(tokenizeThreeDsUseCase.getDisposables())

    }

    /**
     * TAG labels every Logger.d call in this class.
     */
    companion object {
        private const val TAG = "MafPay"
    }
}
