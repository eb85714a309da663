package app.cache;

import l.a.b0.Action;
import o.t.c.Intrinsics;

/**
 * Each run posts the same value, 8, to progressEvent of the held view model.
 */
public final class ResetRunnable implements Action {

    public final SignUpViewModel pagesViewModel;

    public ResetRunnable(SignUpViewModel pagesViewModel) {
        this.pagesViewModel=pagesViewModel;
    }

    @Override
    public final void run() {
        SignUpViewModel pagesViewModel = this.pagesViewModel;
        Intrinsics.g(pagesViewModel, "this$0");
        pagesViewModel.progressEvent.postValue(8);
    }

}
