/*
 * Handles a click on a HeaderAdapter row by passing three things to the adapter's onStoreClicked
 * callback: the clicked view, the row's current adapter position and the data-source entry at that
 * position. Nothing happens if the callback is not set.
 */
package app.home.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder this$0 = holder;
        HeaderAdapter this$1 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // -1 is RecyclerView.NO_POSITION, reported while the holder has no settled position; such
        // clicks are dropped so the data-source lookup never gets that index.
        if (this$0.getAdapterPosition() != -1) {
            Function3 function3 = this$1.getOnStoreClicked();
            if (function3 == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(view, "it");
            function3.invoke(view, this$0.getAdapterPosition(), this$1.getDataSource().get(this$0.getAdapterPosition()));
        }
    }

    public AdapterItemClickListener(HeaderAdapter.HeaderViewHolder holder, HeaderAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    public final HeaderAdapter.HeaderViewHolder holder;
    public final HeaderAdapter owner;
}
