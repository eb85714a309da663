package app.brimevio;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import com.belongi.citycenter.R;

import o.t.c.m_2;

/**
 * Toggles the description's expanded state. It acts on the captured itemView, not on the view
 * passed to onClick.
 */
public final class ReadMoreToggleListener implements View.OnClickListener {
    public final BrimeVioAdapterViewHolder holder;
    public final View itemView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BrimeVioAdapterViewHolder brimeVioAdapterViewHolder = this.holder;
        View itemView = this.itemView;
        m_2.g(brimeVioAdapterViewHolder, "this$0");
        m_2.g(itemView, "$itemView");
        // g_4 picks the branch: when set, a() is called; otherwise b() is called.
        if (((ExpandableTextView) itemView.findViewById(R.id.textDescription)).g_4) {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).a();
        } else {
            ((ExpandableTextView) itemView.findViewById(R.id.textDescription)).b();
        }
    }

    public ReadMoreToggleListener(BrimeVioAdapterViewHolder brimeVioAdapterViewHolder, View view) {
        this.holder = brimeVioAdapterViewHolder;
        this.itemView = view;
    }
}
