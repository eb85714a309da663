/*
 * On any dismissal of the dialog, this resets the fragment's confirm dialog to null; the dialog is
 * already closing, so nothing else is needed.
 */
package app.campaign.details;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CampaignDetailsFragment fragment;

    public DialogDismissListener(CampaignDetailsFragment campaignDetailsFragment) {
        this.fragment = campaignDetailsFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.setConfirmDialog(null);
    }
}
