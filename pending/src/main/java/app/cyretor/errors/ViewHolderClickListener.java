package app.cyretor.errors;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final CyreTorHomeRecyclerAdapter adapter;
    public final CyreTorHomeRecyclerAdapter.ServiceViewHolder viewHolder;

    public ViewHolderClickListener(CyreTorHomeRecyclerAdapter adapter, CyreTorHomeRecyclerAdapter.ServiceViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override 
    public final void onClick(View view) {
        // Passes the holder rather than a fixed index, so the adapter receives the same holder on
        // every click, even after it is rebound.
        adapter.onItemClick(view, viewHolder);
    }
}
