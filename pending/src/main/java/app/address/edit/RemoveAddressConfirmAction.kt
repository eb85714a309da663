package app.address.edit

import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.dialog.rx.CompletableSourceSelector
import app.dialog.rx.ErrorModelMapper
import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RemoveAddressConfirmAction(private val fragment: AddEditAddressFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // In the guest flow no repository call is made; the result key differs for billing and
        // non-billing addresses.
        if (fragment.args.isGuestFlow) {
            fragment.setFragmentResult(
                if (fragment.args.isShowingBillingAddress) "LOCAL_GUEST_DELETE_BILLING_ADDRESS_FRAGMENT"
                else "LOCAL_GUEST_DELETE_ADDRESS_FRAGMENT",
                bundleOf()
            )
            dialog.dismiss()
            // The dialog is dismissed before popping the back stack, so it never outlives the
            // screen.
            fragment.findNavController().popBackStack()
        } else {
            val viewModel = fragment.viewModel
            val addressId = fragment.addressId
            // Loading is posted before the request; on failure the state returns to Idle and the
            // error is posted.
            viewModel.state.postValue(AddressUiState.Loading)
            // A null addressId is sent as 0.
            viewModel.addressesInteractor.addressesUseCase.addressesRepository
                .removeAddress(addressId ?: 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Map network failures to the app's error model
                .onErrorResumeNext(CompletableSourceSelector(ErrorModelMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemoveAddressCompleteAction(viewModel)) { error ->
                    viewModel.state.postValue(AddressUiState.Idle)
                    viewModel.error.postValue(error)
                }
                .addTo(viewModel.compositeDisposable)
           // The dialog closes right after subscribing, without waiting for the removal to finish.
           dialog.dismiss()
        }
    }
}
