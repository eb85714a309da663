/*
 * Runs when the remove-card dialog is confirmed. It marks isRemoving, then deletes the card on the
 * server when logged in, or clears the local card list when not. The delete's success goes to
 * AddCardSuccessHandler and its failure to CardsErrorHandler.
 */
package app.payment.viewmodel

import android.app.Dialog
import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RemoveCardDialogHandler(private val fragment: PaymentMethodsNewFragment, private val cardUuid: String?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        fragment.viewModel.isRemoving.value = true
        fragment.viewModel.run {
            if (isAuthenticated()) {
                viewState.postValue(AddressUiState.LoadingState)
                cardUuid?.let {
                    cardsUseCase.deleteCard(cardUuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            AddCardSuccessHandler(this),
                            CardsErrorHandler(this)
                        ).addTo(disposables)
                }
            } else {
                clearCardList()
            }
            // These steps run at once, before the delete finishes, so the fragment refreshes from
            // the list as it is now.
            creditPaymentMethod = null
            dialog.dismiss()
            fragment.refreshPaymentMethods()
        }
    }
}
