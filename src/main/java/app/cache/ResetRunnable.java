package app.cache;

import android.view.View;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each run posts the same value, View.GONE, to progressEvent of the held view model.
 */
public final class ResetRunnable implements Action {

    public final SignUpViewModel pagesViewModel;

    public ResetRunnable(SignUpViewModel pagesViewModel) {
        this.pagesViewModel=pagesViewModel;
    }

    @Override
    public final void run() {
        SignUpViewModel pagesViewModel = this.pagesViewModel;
        Intrinsics.checkNotNullParameter(pagesViewModel, "this$0");
        pagesViewModel.getProgressEvent().postValue(View.GONE);
    }

}
