/*
 * Click listener tied to one adapter and one view holder. Each click passes the clicked view and
 * that holder to the adapter's dispatchItemClick, so the adapter decides what the click does.
 */
package app.ui.base.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
   public final BaseListAdapter adapter;
   public final BaseViewHolder holder;

   public ItemClickListener(BaseListAdapter adapter, BaseViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      BaseListAdapter listAdapter = this.adapter;
      BaseViewHolder viewHolder = this.holder;
      Intrinsics.checkNotNullParameter(listAdapter, "this$0");
      Intrinsics.checkNotNullParameter(viewHolder, "$holder");
      // The view supplied by the click framework is checked for null here, so a null view fails
      // before it reaches the adapter.
      Intrinsics.checkNotNullExpressionValue(view, "view");
      listAdapter.dispatchItemClick(view, viewHolder);
   }
}
