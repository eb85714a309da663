/*
 * Toggles one list item's description text between expanded and collapsed on each click, finding
 * the ExpandableTextView by id again at every click rather than keeping a reference to it.
 */
package app.brimevio;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import com.belongi.citycenter.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreToggleListener implements View.OnClickListener {
    public final BrimeVioAdapter adapter;
    public final View itemView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BrimeVioAdapter adapter = this.adapter;
        View itemView = this.itemView;
        // Both captured references are checked before any view lookup, so a listener built with a
        // null adapter or view throws on the first click instead of doing nothing.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        // isExpanded picks the branch: when set, collapse() is called, otherwise expand().
        if (((ExpandableTextView) itemView.findViewById(R.id.textDescription)).isExpanded()) {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).collapse();
        } else {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).expand();
        }
    }

    public ReadMoreToggleListener(BrimeVioAdapter adapter, View view) {
        this.adapter = adapter;
        this.itemView = view;
    }
}
