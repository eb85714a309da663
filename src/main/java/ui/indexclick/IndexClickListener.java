/*
 * Click listener bound to one list position. A click calls the adapter's onItemClicked function
 * with the stored index and does not use the clicked view.
 */
package ui.indexclick;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {
   public final PickerAdapter adapter;
   public final int index;

   public IndexClickListener(PickerAdapter adapter, int index) {
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      Intrinsics.checkNotNullParameter(this.adapter, "this$0");
      this.adapter.onItemClicked.invoke(this.index);
   }
}
