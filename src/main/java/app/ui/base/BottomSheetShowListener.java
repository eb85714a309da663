/*
 * Runs when the owning bottom-sheet dialog is shown. It finds the Material sheet container and
 * stores that container's BottomSheetBehavior on the dialog. It then makes the sheet hideable,
 * attaches the dialog's sheet callback, notifies the dialog and queues a BottomSheetSlideRunnable.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
   public final BaseBottomSheetDialog dialog;

   public BottomSheetShowListener(BaseBottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(final DialogInterface dialogInterface) {
      BaseBottomSheetDialog sheetDialog = this.dialog;
      Intrinsics.checkNotNullParameter(sheetDialog, "this$0");
      final FrameLayout bottomSheet = (FrameLayout)sheetDialog.getBottomSheetDialog().findViewById(R.id.design_bottom_sheet);
      // The container must exist once the dialog is showing; if it is null, this throws before any
      // behavior is created.
      Intrinsics.checkNotNull(bottomSheet);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet!!)");
      Intrinsics.checkNotNullParameter(behavior, "<set-?>");
      // The behavior has to be stored before the getter calls below, because they read it back
      // from the dialog.
      sheetDialog.bottomSheetBehavior = behavior;
      sheetDialog.getBottomSheetBehavior().setHideable(true);
      sheetDialog.getBottomSheetBehavior().addBottomSheetCallback(sheetDialog.sheetCallback);
      sheetDialog.onBehaviourInitialized();
      // Posting on the sheet view queues the initial slide report, so it runs after this show
      // callback returns and after the callback is attached.
      bottomSheet.post(new BottomSheetSlideRunnable(sheetDialog, bottomSheet));
   }
}
