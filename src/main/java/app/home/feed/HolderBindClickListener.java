/*
 * Sends a click on a ServiceCellAdapter cell to that adapter's onItemClick, along with the clicked
 * view and the cell's ServiceCellHolder. Item clicks for these cells therefore go through the
 * adapter's shared click handling.
 */
package app.home.feed;

import android.view.View;

import app.holder.layout.BaseRecyclerAdapter;
import app.home.fragment.ServiceCellAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HolderBindClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // onItemClick is reached through the BaseRecyclerAdapter type; a null adapter, holder or
        // view throws before it is called.
        BaseRecyclerAdapter this$0 = owner;
        ServiceCellAdapter.ServiceCellHolder this$1 = holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        this$0.onItemClick(view, this$1);
    }

    public HolderBindClickListener(ServiceCellAdapter owner, ServiceCellAdapter.ServiceCellHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    public final ServiceCellAdapter owner;
    public final ServiceCellAdapter.ServiceCellHolder holder;
}
