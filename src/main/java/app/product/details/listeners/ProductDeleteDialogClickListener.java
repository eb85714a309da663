/*
 * Dialog button handler that asks the details fragment's view model to remove the product from the
 * wishlist, then closes the dialog.
 */
package app.product.details.listeners;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

public final class ProductDeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final SMBUProductDetailsFragmentNew fragment;
    public final ProductData product;

    @java.lang.Override()
    public final void onClick(DialogInterface dialog, int which) {
        // The cast requires the fragment's view model to be a ProductOptionsViewModel; any other
        // type throws ClassCastException.
        ProductOptionsViewModel viewModel = (ProductOptionsViewModel) fragment.getViewModel();
        // The id is sent as a string, and the follow-up action is built from the same view model
        // and product.
        viewModel.deleteFromWishlist(String.valueOf(product.getId()), new SimilarWishlistRemoveAction(viewModel, product));
        dialog.dismiss();
    }
    
    public ProductDeleteDialogClickListener(SMBUProductDetailsFragmentNew fragment, ProductData product) {
        super();
        this.fragment = fragment;
        this.product = product;
    }
}
