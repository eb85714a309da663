/*
 * Routes a click on an entertainment row to the adapter's onItemClick handler, passing both the
 * clicked view and the row's view holder.
 */
package app.store.detail2;

import android.view.View;

import app.holder.layout.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final EntertainmentAdapter adapter;
    public final EntertainmentAdapter.EntertainmentViewHolder viewHolder;

    public ItemClickListener(EntertainmentAdapter entertainmentAdapter, EntertainmentAdapter.EntertainmentViewHolder entertainmentViewHolder) {
        this.adapter = entertainmentAdapter;
        this.viewHolder = entertainmentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // onItemClick is reached through the BaseRecyclerAdapter type, so that shared handler
        // decides what the click does.
        BaseRecyclerAdapter adapter = this.adapter;
        EntertainmentAdapter.EntertainmentViewHolder entertainmentViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(entertainmentViewHolder, "this$1");
        // The clicked view is checked non-null here because it is forwarded to onItemClick.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        adapter.onItemClick(view, entertainmentViewHolder);
    }
}
