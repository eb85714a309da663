package app.bottomsheet;

import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Run Sheet layout after creation
 */
public final class SheetLayoutRunnable implements Runnable {

    public final BaseBottomSheetFragment fragment;
    public final FrameLayout sheet;

    public SheetLayoutRunnable(BaseBottomSheetFragment fragment, FrameLayout sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public final void run() {
        // Runs from a post on the sheet view, so onSlide gets the sheet after the layout pass that
        // is pending when the dialog is shown.
        BaseBottomSheetFragment fragment = this.fragment;
        FrameLayout bottomSheet = sheet;
        int i = BaseBottomSheetFragment.DEFAULT_STATE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onSlide(bottomSheet);
    }
}
