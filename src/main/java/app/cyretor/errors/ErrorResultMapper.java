/*
 * Error mapper for the home view model: it posts the throwable as a CyreTorState.ErrorState on the
 * state LiveData and returns Unit as the stream's replacement value.
 */
package app.cyretor.errors;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class ErrorResultMapper implements Function<Throwable, Object> {
    public final HomeViewModel viewModel;

    @Override
    public final Object apply(Throwable it) {
        Throwable error = (Throwable) it;
        viewModel.state.postValue(new CyreTorState.ErrorState(error));
        return Unit.INSTANCE;
    }

    public ErrorResultMapper(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
