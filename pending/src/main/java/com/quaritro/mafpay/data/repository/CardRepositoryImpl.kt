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

import l.a.u_2

import me.jallafen.link.android.Lean

/**
 * Every method forwards its arguments unchanged to mafPayDataSource and passes the value given to
 * its block to a mapper method. Nothing is validated, cached or retried here, and null arguments
 * are passed on as they are.
 */
internal class CardRepositoryImpl(
    private val mafPayDataSource: MafPayDataSource,
    val mapper: CardMapper
) : CardRepository {

    override fun getCardsList(): u_2<List<Token>> {
        return mafPayDataSource.getCardsList().d {
            mapper.map(it)
        }
    }

    override fun deleteCard(cardToken: String): u_2<Base> {
        return mafPayDataSource.deleteCard(cardToken).d { mapper.map(it) }
    }

    override fun createToken(
        card: Card,
        accountHolderId: String?,
        verifyType: VerifyType,
        isRememberMeEnabled: Boolean,
        isDefaultCard: Boolean,
        isRecurring: Boolean,
    ): u_2<Token> {
        // The three Boolean flags are positional and share a type, so swapping their order still
        // compiles but sends the wrong flags.
        return mafPayDataSource.createToken(
            card,
            accountHolderId,
            verifyType,
            isRememberMeEnabled,
            isDefaultCard,
            isRecurring,
        ).d {
            mapper.map(it)
        }
    }

    override fun confirmCard(amount: String, cardToken: String): u_2<Base> {
        // The amount stays a String and is never parsed here. Its format is whatever the data
        // source expects.
        return mafPayDataSource.confirmCard(
            amount, cardToken,
        ).d {
            mapper.map(it)
        }
    }

    override fun getPaymentOptions(checkoutToken: String): u_2<PaymentOptions> {
        return mafPayDataSource.getPaymentOptions(
            checkoutToken,
        ).d {
            mapper.map(it)
        }
    }

    override fun addDefaultCard(cardToken: String, accountHolderId: String?): u_2<Base> {
        return mafPayDataSource.addDefaultCard(cardToken, accountHolderId).d {
            mapper.map(it)
        }
    }

    override fun getAccountHolderBanks(): u_2<List<Bank>> {
        return mafPayDataSource.getAccountHolderBanks().d { mapper.mapAccountHolderBanks(it) }

    }

    override fun linkBankAccount(
        accountHolderId: String?,
        bankToken: String?,
    ): u_2<LinkBankAccount> {
        return mafPayDataSource.linkBankAccount(accountHolderId, bankToken).d {
            mapper.mapLinkBankAccount(it)
        }
    }

    override fun payWithBankAccount(
        checkoutToken: String,
        bankToken: String?,
    ): u_2<PayWithBankAccount> {
        return mafPayDataSource.payWithBankAccount(
            checkoutToken, bankToken,
        ).d {
            mapper.mapPayWithBankAccount(it)
        }
    }

    override fun payWithBinance(checkoutToken: String): u_2<BinancePay> {
        return mafPayDataSource.payWithBinance(checkoutToken).d {
            mapper.mapBinancePay(it)
        }
    }

    /**
     * This acknowledges a Lean result keyed by bank token, for linking. leanPayAcknowledgment
     * below uses the checkout session token instead.
     */
    override fun leanAcknowledgment(bankToken: String?, status: Lean.LeanStatus): u_2<Base> {
        return mafPayDataSource.leanAcknowledgment(bankToken, status).d {
            mapper.map(it)
        }
    }

    override fun leanPayAcknowledgment(checkoutSessionToken: String?, status: Lean.LeanStatus): u_2<Base> {
        return mafPayDataSource.leanPayAcknowledgment(checkoutSessionToken, status).d {
            mapper.map(it)
        }
    }


    override fun confirmSpotti(checkoutId: String): u_2<Base> {
        return mafPayDataSource.confirmSpotti(checkoutId).d {
            mapper.map(it)
        }
    }

    override fun checkSpotiiAvailabilityPaymentOptions(checkoutToken: String): u_2<SpotiiAvailability> {
        return mafPayDataSource.checkSpotiiAvailabilityPaymentOptions(checkoutToken).d {
            mapper.map(it)
        }
    }


    override fun processThreeDSAuth(threeDsAuthId: String): u_2<ThreeDsAuth> {
        return mafPayDataSource.processThreeDSAuth(threeDsAuthId).d {
            mapper.map(it)
        }

    }

    /**
     * This uses mapThreeDs rather than the overloaded map. Both status and type may be null.
     */
    override fun resumeThreeDs2(threeDsAuthId: String, status: String?, type: String?): u_2<ThreeDsResume> {
        return mafPayDataSource.resumeThreeDs2(threeDsAuthId, status, type).d {
            mapper.mapThreeDs(it)
        }
    }

    override fun resumeGooglePay(
        checkoutToken: String,
        walletCardBrand: String,
        signature: String,
    ): u_2<Base> {
        return mafPayDataSource.resumeGooglePay(
            checkoutToken,
            walletCardBrand,
            signature,
        ).d {
            mapper.map(it)
        }
    }

    override fun startTabbySession(
        checkoutToken: String,
        productType: String,
    ): u_2<TabbyAvailability> {
        // Starting a Tabby session goes through the availability call. The result is a
        // TabbyAvailability, not a separate session type.
        return mafPayDataSource.checkTabbyAvailabilityPaymentOptions(checkoutToken, productType).d {
            mapper.map(it)
        }
    }

    override fun confirmTabbyAuth(paymentId: String): u_2<Base> {
        return mafPayDataSource.confirmTabbyAuth(paymentId).d {
            mapper.map(it)
        }
    }

    override fun startTamaraPayment(checkoutToken: String, productType: String): u_2<TamaraPayment> {
        // Only checkoutToken goes to the data source. productType never reaches the request; it is
        // handed to the mapper together with the response.
        return mafPayDataSource.startTamaraPayment(checkoutToken).d {
            mapper.map(it, productType)
        }
    }
}
