/*
 * Any click on the attached view calls finish on the fragment; the clicked view itself is never
 * used.
 */
package app.campaign.details;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final CampaignDetailsFragment fragment;

    public FinishClickListener(CampaignDetailsFragment campaignDetailsFragment) {
        this.fragment = campaignDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.finish();
    }
}
