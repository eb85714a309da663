package app.campaign.details;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import com.belongi.citycenter.R;

/**
 * Switches the description text between its two calls, depending on whether it is expanded.
 */
public final class DescriptionToggleListener implements View.OnClickListener {
    public final CampaignDetailsFragment fragment;

    public DescriptionToggleListener(CampaignDetailsFragment campaignDetailsFragment) {
        this.fragment = campaignDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View root = fragment.getView();
        // Stays true only when the view exists, the text view is found and it is expanded.
        boolean expanded = true;
        ExpandableTextView description;
        if (root == null || (description = (ExpandableTextView) root.findViewById(R.id.textDescription)) == null
                || !description.isExpanded()) {
            expanded = false;
        }
        // Toggle the description between its two states
        if (expanded) {
            View current = fragment.getView();
            if (current != null) {
                ExpandableTextView text = (ExpandableTextView) current.findViewById(R.id.textDescription);
                if (text != null) {
                    text.collapse();
                }
            }
        } else {
            View current = fragment.getView();
            if (current != null) {
                ExpandableTextView text = (ExpandableTextView) current.findViewById(R.id.textDescription);
                if (text != null) {
                    text.expand();
                }
            }
        }
    }
}
