package app.parking.category;

import android.view.View;

import app.holder.layout.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a row click to the adapter's onItemClick, together with the view holder this listener was
 * created for.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final MainPurposeAdapter holder;
    public final MainPurposeAdapter.MainPurposeViewHolder presenter;

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter adapter = this.holder;
        MainPurposeAdapter.MainPurposeViewHolder viewHolder = this.presenter;
        // The adapter, the holder and the clicked view must all be non-null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        adapter.onItemClick(view, viewHolder);
    }

    public CategoryClickListener(MainPurposeAdapter holder, MainPurposeAdapter.MainPurposeViewHolder presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }
}
