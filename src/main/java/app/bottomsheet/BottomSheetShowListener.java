/*
 * Configures a bottom sheet dialog as it appears: onShow finds the material sheet container in the
 * dialog, wraps it in a BottomSheetBehavior, stores that on the owning fragment, makes it hideable
 * and installs the fragment's SlideCallback. It then posts a SheetLayoutRunnable so the fragment's
 * onSlide runs after the sheet is laid out rather than inside the show callback.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog Show listener that configures the
 * bottom sheet behavior of the shown dialog
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener{

    public final BottomSheetDialog dialog;
    public final BaseBottomSheetFragment owner;

    public BottomSheetShowListener(BottomSheetDialog dialog, BaseBottomSheetFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface it) {
        AppCompatDialog dialog = this.dialog;
        BaseBottomSheetFragment owner = this.owner;

        int i = BaseBottomSheetFragment.DEFAULT_STATE;

        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // If the dialog has no view with this id, checkNotNull throws and the sheet is not
        // configured.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet!!)");
        Intrinsics.checkNotNullParameter(behavior, "<set-?>");
        owner.setBehavior(behavior);
        behavior.setHideable(true);
        BottomSheetBehavior<FrameLayout> storedBehavior = owner.getBehavior();
        // If the owner hands back null, no callback or runnable is installed and an
        // uninitialized-property exception is thrown.
        if (storedBehavior != null) {
            storedBehavior.setBottomSheetCallback(owner.new SlideCallback());
            bottomSheet.post(new SheetLayoutRunnable(owner, bottomSheet));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }
}
