package app.product.details.listeners;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;

public final class ProductDeleteClickListener implements DialogInterface.OnClickListener {
    public final SMBUProductDetailsFragmentNew fragment;

    public ProductDeleteClickListener(final SMBUProductDetailsFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final SMBUProductDetailsFragmentNew fragment = this.fragment;
        final int default_REQUEST_CODE_PLACEHOLDER = SMBUProductDetailsFragmentNew.DEFAULT_REQUEST_CODE_PLACEHOLDER;
        final ProductOptionsViewModel viewModel = fragment.getViewModel();
        final String productId = fragment.getProductId();
        // The product is marked as not in the wishlist before the delete starts. The dialog is then dismissed straight
        // away, without waiting for the deletion to finish.
        viewModel.isInWishlist.postValue(Boolean.FALSE);
        viewModel.deleteFromWishlist(productId, new ProductImageUpdateAction(viewModel));
        dialogInterface.dismiss();
    }
}
