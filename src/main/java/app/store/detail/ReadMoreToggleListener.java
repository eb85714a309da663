/*
 * Toggles the row's expandable description on each click: an expanded description collapses and a
 * collapsed one expands. The description is found inside the captured row view, not the clicked
 * view, so a read-more link elsewhere in the row can drive it.
 */
package app.store.detail;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import com.belongi.citycenter.R;

public final class ReadMoreToggleListener implements View.OnClickListener {
    public final StoreDetailAdapter adapter;
    public final View itemView;

    public ReadMoreToggleListener(StoreDetailAdapter adapter, View view) {
        this.adapter = adapter;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        // Toggle the expandable description
        if (((ExpandableTextView) itemView.findViewById(R.id.textDescription)).isExpanded()) {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).collapse();
        } else {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).expand();
        }
    }
}
