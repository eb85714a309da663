package app.store.detail;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import com.belongi.citycenter.R;

/**
 * Each click looks the description view up again from the row's view.
 */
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
        if (((ExpandableTextView) itemView.findViewById(R.id.textDescription)).g_4) {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).a();
        } else {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).b();
        }
    }
}
