/*
 * Completion step for a return-summary load that clears the view model's loading state and then
 * emits a dialog event whose text is formatted from the current profile.
 */
package app.payments.handlers.mapping;

import androidx.lifecycle.MutableLiveData;

import app.auth.model.IdentityInfo;
import app.states.AddressUiState;
import app.util.BookingFormatter;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * RxJava Action that sets the load state to IdleState and then asks the view to show the summary
 * dialog.
 */
public final class LoadSummaryRunnable implements Action {
    public final ReturnOrderSummaryViewModel viewModel;

    @Override
    public final void run() {
        ReturnOrderSummaryViewModel this_loadReturnSummary = this.viewModel;
        Intrinsics.checkNotNullParameter(this_loadReturnSummary, "this$0");
        // postValue lets this run from a worker thread; the idle state is queued before the dialog
        // event.
        this_loadReturnSummary.loadState.postValue(AddressUiState.IdleState.INSTANCE);
        MutableLiveData events = this_loadReturnSummary.events;
        // The profile LiveData may have no value yet, in which case this is null.
        IdentityInfo value1 = this_loadReturnSummary.getProfileLiveData().getValue();
        String options;
        // A missing profile or a null formatter result both fall back to an empty string, so the
        // dialog event is posted in every case.
        if (value1 == null || (options = BookingFormatter.format(value1)) == null) {
            options = "";
        }
        events.postValue(new ReturnOrderSummaryEvent.ShowDialogSummary(options));
    }
    public LoadSummaryRunnable(ReturnOrderSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
