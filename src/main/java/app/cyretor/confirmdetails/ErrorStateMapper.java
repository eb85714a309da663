/*
 * Used as the onErrorReturn step of the submit flow. It posts the throwable as a
 * ConfirmResult.Failure on the view model's result LiveData and returns Unit, so the stream
 * completes normally.
 */
package app.cyretor.confirmdetails;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class ErrorStateMapper implements Function {
    public final CyreTorConfirmDetailsViewModel viewModel;

    @Override
    public final Object apply(Object it) {
        Throwable error = (Throwable) it;
        viewModel.getResult().postValue(new ConfirmResult.Failure(error));
        return Unit.INSTANCE;
    }

    public ErrorStateMapper(CyreTorConfirmDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
