/*
 * Confirms a chosen product from a dialog button: the view model is told first, then the dialog
 * closes and the fragment shows progress.
 */
package app.campaign.details;

import android.content.DialogInterface;

import com.dranotix.calnedex.sdk.data.model.product.ProductData;

public final class ProductConfirmDialogListener implements DialogInterface.OnClickListener {
    public final CampaignDetailsFragment owner;
    public final ProductData productData;

    public ProductConfirmDialogListener(CampaignDetailsFragment campaignDetailsFragment, ProductData productData) {
        this.owner = campaignDetailsFragment;
        this.productData = productData;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The product captured at construction is the one confirmed, whatever button index is
        // passed in.
        owner.getViewModel().onProductConfirmed(productData);
        dialogInterface.dismiss();
        owner.showProgress();
    }
}
