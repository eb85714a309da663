/*
 * When its view is clicked, this passes a campaign item's data to the adapter listener's link
 * callback.
 */
package app.campaign.details;

import android.view.View;

import app.home.feed.HomeItem;

public final class ItemClickListener implements View.OnClickListener {
    public final HomeItem item;
    public final CampaignAdapter owner;

    public ItemClickListener(CampaignAdapter campaignAdapter, HomeItem homeItem) {
        this.owner = campaignAdapter;
        this.item = homeItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast requires the item to be a CampaignItem; any other HomeItem throws
        // ClassCastException here.
        owner.getCampaignAdapterListener().onLinkClicked(((CampaignAdapter.CampaignItem) item).data);
    }
}
