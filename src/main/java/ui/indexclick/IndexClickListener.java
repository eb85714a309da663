package ui.indexclick;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * The index is fixed at construction. A click reports that stored value and does not follow later
 * position changes.
 */
public final class IndexClickListener implements View.OnClickListener {
   public final PickerAdapter adapter;
   public final int index;

   public IndexClickListener(PickerAdapter adapter, int index) {
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      PickerAdapter indexAdapter = this.adapter;
      int clickedIndex = this.index;
      Intrinsics.checkNotNullParameter(indexAdapter, "this$0");
      indexAdapter.onItemClicked.invoke(clickedIndex);
   }
}
