/*
 * Handles a dialog button press by clearing the fragment's confirm-dialog reference and then
 * dismissing the dialog.
 */
package app.campaign.details;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final CampaignDetailsFragment fragment;

    public DialogCancelListener(CampaignDetailsFragment campaignDetailsFragment) {
        this.fragment = campaignDetailsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.setConfirmDialog(null);
        dialogInterface.dismiss();
    }
}
