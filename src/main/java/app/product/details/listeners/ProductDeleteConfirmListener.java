/*
 * Dialog button handler that removes one given product from the wishlist through the fragment's
 * view model and then closes the dialog. The follow-up step is a RelatedWishlistRemoveAction built
 * from the same view model and product.
 */
package app.product.details.listeners;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import app.ui.base.BaseFragment;

public final class ProductDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ProductData product;
    public final SMBUProductDetailsFragmentNew fragment;

    public ProductDeleteConfirmListener(final SMBUProductDetailsFragmentNew fragment, final ProductData product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final BaseFragment fragment = this.fragment;
        final ProductData product = this.product;
        final int default_REQUEST_CODE_PLACEHOLDER = SMBUProductDetailsFragmentNew.DEFAULT_REQUEST_CODE_PLACEHOLDER;
        // getViewModel is reached through BaseFragment, so the result is cast; a view model of any
        // other type throws ClassCastException here.
        final ProductOptionsViewModel viewModel = (ProductOptionsViewModel) fragment.getViewModel();
        viewModel.deleteFromWishlist(String.valueOf(product.getId()), new RelatedWishlistRemoveAction(viewModel, product));
        // Dismissal happens right after the delete is started; it does not wait for the result.
        dialogInterface.dismiss();
    }
}
