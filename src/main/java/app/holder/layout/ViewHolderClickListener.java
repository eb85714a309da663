/*
 * Forwards a click to the owning adapter's onItemClick, together with the view holder captured at
 * construction, so the adapter receives both the clicked view and the holder it belongs to.
 */
package app.holder.layout;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter owner;
    public final BaseViewHolder holder;

    public ViewHolderClickListener(BaseRecyclerAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter baseRecyclerAdapter = owner;
        BaseViewHolder holder = this.holder;
        baseRecyclerAdapter.onItemClick(view, holder);
    }
}
