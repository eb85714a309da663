/*
 * Looks up a gift card's balance by its number and shows it, sending an analytics event with the
 * customer's email and phone and the balance before the view is updated. Results arrive on the
 * main thread. Progress is shown before the lookup and hidden on both success and failure.
 */
package app.giftcard.balancequery

import analytics.events.AnalyticsManager
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.phone
import app.data.giftcards.GiftCardRepository
import app.midaren.rx.BasePresenter2
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryView
import io.reactivex.android.schedulers.AndroidSchedulers

class BalanceQueryPresenterImpl(
    private val giftCardUseCase: GiftCardRepository,
    private val authenticationManager: AuthenticationManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter2<BalanceQueryView>(), BalanceQueryPresenter {

    override fun queryBalance(cardNumber: String) {
        getView().showProgress()
        giftCardUseCase.getGiftCardBalance(cardNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // If either lookup yields null, it is sent empty in the event.
                val map = mapOf(
                    "customer_email" to (authenticationManager.userInfoStream.value
                        ?.let { it.customerEmail() })?.toString().orEmpty(),
                    "customer_phone" to (authenticationManager.userInfoStream.value
                        ?.let { it.phone() })?.toString().orEmpty(),
                    "gift_card_balance" to it.balance,
                    "tealium_event" to "balance_enquiry",
                    "event_action" to "balance_enquiry"
                )
                analyticsManager.sendTealiumEvent("balance_enquiry", map)
                getView().hideProgress()
                getView().showBalance(it)
            }, {
                // On failure no analytics event is sent, and the view only gets a generic error.
                getView().hideProgress()
                getView().showError()
            }).let { compositeDisposable.add(it) }
    }

}
