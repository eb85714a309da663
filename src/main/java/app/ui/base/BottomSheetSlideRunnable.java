/*
 * Reports a slide offset of zero to the dialog for one sheet view. BottomSheetShowListener posts
 * it once the sheet behavior is set up.
 */
package app.ui.base;

import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetSlideRunnable implements Runnable {
   public final BaseBottomSheetDialog dialog;
   public final FrameLayout bottomSheet;

   public BottomSheetSlideRunnable(BaseBottomSheetDialog dialog, FrameLayout bottomSheet) {
      this.dialog = dialog;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public final void run() {
      BaseBottomSheetDialog sheetDialog = this.dialog;
      FrameLayout sheet = this.bottomSheet;
      Intrinsics.checkNotNullParameter(sheetDialog, "this$0");
      // The offset is fixed at zero, and the sheet's actual position is not read.
      sheetDialog.onSlideChanged(sheet, 0.0F);
   }
}
