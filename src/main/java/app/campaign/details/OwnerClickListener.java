package app.campaign.details;

import android.view.View;

/**
 * Forwards any click to the adapter's show-all callback; the clicked view is ignored.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final CampaignAdapter owner;

    public OwnerClickListener(CampaignAdapter campaignAdapter) {
        this.owner = campaignAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        owner.getCampaignAdapterListener().onShowAllClicked();
    }
}
