/*
 * Implements the card and payment repository by forwarding each call to MafPayDataSource and
 * converting the raw result into a domain model with CardMapper inside an RxJava map. Each method
 * returns the data source's Single with only that conversion added, so an error from the data
 * source, or an exception thrown by the mapper, reaches subscribers as an error. The class keeps
 * no state of its own: the same data source and mapper serve every call. Most results use the
 * overloaded mapper.map, which picks its conversion by argument type, and a few use named mapper
 * methods.
 */
package com.quaritro.mafpay.data.repository

import com.quaritro.mafpay.data.MafPayDataSource
import com.quaritro.mafpay.data.mapper.CardMapper
import com.quaritro.mafpay.domain.model.Bank
import com.quaritro.mafpay.domain.model.Base
import com.quaritro.mafpay.domain.model.BinancePay
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.LinkBankAccount
import com.quaritro.mafpay.domain.model.PayWithBankAccount
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.model.SpotiiAvailability
import com.quaritro.mafpay.domain.model.TabbyAvailability
import com.quaritro.mafpay.domain.model.TamaraPayment
import com.quaritro.mafpay.domain.model.ThreeDsAuth
import com.quaritro.mafpay.domain.model.ThreeDsResume
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.domain.model.VerifyType
import com.quaritro.mafpay.domain.repository.CardRepository

import io.reactivex.Single

import me.jallafen.link.android.Lean

/**
 * The mapper is a public property while the data source is private, so callers can read the same
 * CardMapper instance this repository uses.
 */
internal class CardRepositoryImpl(
    private val mafPayDataSource: MafPayDataSource,
    val mapper: CardMapper
) : CardRepository {

    override fun getCardsList(): Single<List<Token>> {
        // The whole list emitted by the data source goes to one mapper.map call, which returns the
        // List of Token, rather than being mapped item by item here.
        return mafPayDataSource.getCardsList().map {
            mapper.map(it)
        }
    }

    override fun deleteCard(cardToken: String): Single<Base> {
        return mafPayDataSource.deleteCard(cardToken).map { mapper.map(it) }
    }

    override fun createToken(
        card: Card,
        accountHolderId: String?,
        verifyType: VerifyType,
        isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean,
        isRecurring: Boolean,
    ): Single<Token> {
        // Arguments are passed by position in the same order as received. Three of them are
        // Booleans, so swapping two of them would still compile but change which flag the data
        // source sees.
        return mafPayDataSource.createToken(
            card,
            accountHolderId,
            verifyType,
            isRememberMeEnabled,
            isDefaultCard,
            isRecurring,
        ).map {
            mapper.map(it)
        }
    }

    override fun confirmCard(amount: String, cardToken: String): Single<Base> {
        return mafPayDataSource.confirmCard(
            amount, cardToken,
        ).map {
            mapper.map(it)
        }
    }

    override fun getPaymentOptions(checkoutToken: String): Single<PaymentOptions> {
        return mafPayDataSource.getPaymentOptions(
            checkoutToken,
        ).map {
            mapper.map(it)
        }
    }

    override fun addDefaultCard(cardToken: String, accountHolderId: String?): Single<Base> {
        return mafPayDataSource.addDefaultCard(cardToken, accountHolderId).map {
            mapper.map(it)
        }
    }

    override fun getAccountHolderBanks(): Single<List<Bank>> {
        // Uses the named mapAccountHolderBanks instead of the map overload to build the Bank list.
        return mafPayDataSource.getAccountHolderBanks().map { mapper.mapAccountHolderBanks(it) }

    }

    override fun linkBankAccount(
        accountHolderId: String?,
        bankToken: String?,
    ): Single<LinkBankAccount> {
        // Both ids may be null and are forwarded unchanged, with no check here.
        return mafPayDataSource.linkBankAccount(accountHolderId, bankToken).map {
            mapper.mapLinkBankAccount(it)
        }
    }

    override fun payWithBankAccount(
        checkoutToken: String,
        bankToken: String?,
    ): Single<PayWithBankAccount> {
        return mafPayDataSource.payWithBankAccount(
            checkoutToken, bankToken,
        ).map {
            mapper.mapPayWithBankAccount(it)
        }
    }

    override fun payWithBinance(checkoutToken: String): Single<BinancePay> {
        return mafPayDataSource.payWithBinance(checkoutToken).map {
            mapper.mapBinancePay(it)
        }
    }

    /**
     * Acknowledges a Lean status against a bank token, while leanPayAcknowledgment below sends the
     * status against a checkout session token.
     */
    override fun leanAcknowledgment(bankToken: String?, status: Lean.LeanStatus): Single<Base> {
        return mafPayDataSource.leanAcknowledgment(bankToken, status).map {
            mapper.map(it)
        }
    }

    override fun leanPayAcknowledgment(checkoutSessionToken: String?, status: Lean.LeanStatus): Single<Base> {
        return mafPayDataSource.leanPayAcknowledgment(checkoutSessionToken, status).map {
            mapper.map(it)
        }
    }


    override fun confirmSpotti(checkoutId: String): Single<Base> {
        return mafPayDataSource.confirmSpotti(checkoutId).map {
            mapper.map(it)
        }
    }

    override fun checkSpotiiAvailabilityPaymentOptions(checkoutToken: String): Single<SpotiiAvailability> {
        return mafPayDataSource.checkSpotiiAvailabilityPaymentOptions(checkoutToken).map {
            mapper.map(it)
        }
    }


    override fun processThreeDSAuth(threeDsAuthId: String): Single<ThreeDsAuth> {
        return mafPayDataSource.processThreeDSAuth(threeDsAuthId).map {
            mapper.map(it)
        }

    }

    /**
     * The nullable status and type go to the data source as they are. The result is converted by
     * mapThreeDs into a ThreeDsResume.
     */
    override fun resumeThreeDs2(threeDsAuthId: String, status: String?, type: String?): Single<ThreeDsResume> {
        return mafPayDataSource.resumeThreeDs2(threeDsAuthId, status, type).map {
            mapper.mapThreeDs(it)
        }
    }

    override fun resumeGooglePay(
        checkoutToken: String,
        walletCardBrand: String,
        signature: String,
    ): Single<Base> {
        return mafPayDataSource.resumeGooglePay(
            checkoutToken,
            walletCardBrand,
            signature,
        ).map {
            mapper.map(it)
        }
    }

    override fun startTabbySession(
        checkoutToken: String,
        productType: String?,
    ): Single<TabbyAvailability> {
        // Starting a Tabby session here is the availability check on the data source. Its result
        // is converted to TabbyAvailability.
        return mafPayDataSource.checkTabbyAvailabilityPaymentOptions(checkoutToken, productType).map {
            mapper.map(it)
        }
    }

    override fun confirmTabbyAuth(paymentId: String): Single<Base> {
        return mafPayDataSource.confirmTabbyAuth(paymentId).map {
            mapper.map(it)
        }
    }

    override fun startTamaraPayment(checkoutToken: String, productType: String?): Single<TamaraPayment> {
        // productType is not sent to the data source. It is only handed to the mapper, and orEmpty
        // turns a null productType into an empty string, so the mapper never receives null.
        return mafPayDataSource.startTamaraPayment(checkoutToken).map {
            mapper.map(it, productType.orEmpty())
        }
    }
}
