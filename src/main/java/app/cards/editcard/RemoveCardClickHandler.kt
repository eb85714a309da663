/*
 * Runs when the remove-card dialog is confirmed. For a logged-in user, the card is deleted through
 * the use case on an io thread, and the result and error handlers run on the main thread. A guest
 * is instead sent back with two fragment results. In both cases the dialog is dismissed at the
 * end.
 */
package app.cards.editcard

import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.presentation.cards.editcard.EditCardFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RemoveCardClickHandler(
    private val fragment: EditCardFragment,
    private val uuid: String?
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        if (fragment.viewModel.authenticationManager.isLoggedIn()) {
            val viewModel = fragment.viewModel
        viewModel.viewState.postValue(AddressUiState.LoadingState)
        // When uuid is null, no delete request is sent.
        uuid?.let { cardUUID ->
            viewModel.cardsUseCase.deleteCard(cardUUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RemoveCardResultHandler(viewModel),
                    RemoveCardErrorHandler(viewModel)
                ).addTo(viewModel.disposables)
        }
        } else {
            // Guest user - card deleted locally, notify and navigate back
            fragment.setFragmentResult("card_deleted_locally", bundleOf())
            fragment.setFragmentResult("update_payment_methods", bundleOf())
            // Both results are set before popping, so the previous screen receives them when it
            // returns.
            fragment.findNavController().popBackStack()
        }
        // The dismiss runs in both branches, right after the delete has started, before it
        // finishes.
        dialog.dismiss()
    }
}
