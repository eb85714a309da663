/*
 * An RxJava Action that, when run, posts ErrorState to the view model's UI state and a completed
 * Completable to its disposable LiveData.
 */
package app.address.edit;

import app.states.AddressUiState;
import io.reactivex.functions.Action;

public final class PostStateRunnable implements Action {
    public final AddEditAddressViewModel viewModel;

    public PostStateRunnable(AddEditAddressViewModel addEditAddressViewModel) {
        this.viewModel = addEditAddressViewModel;
    }

    @Override
    public final void run() {
        // postValue passes values to the main thread, so observers see them later, and when
        // several posts come quickly only the last is delivered.
        this.viewModel.getUiState().postValue(AddressUiState.ErrorState.INSTANCE);
        this.viewModel.getDisposableLiveData().postValue(io.reactivex.Completable.complete());
    }
}
