/*
 * Dialog button handler that confirms adding a product to the cart: it asks the fragment's
 * presenter to add the product, closes the dialog and shows a progress indicator.
 */
package app.home.fragment;

import android.content.DialogInterface;

import com.dranotix.calnedex.sdk.data.model.product.ProductData;

public final class AddToCartDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final ProductData productData;

    public AddToCartDialogClickListener(HomeFragment homeFragment, ProductData productData) {
        this.fragment = homeFragment;
        this.productData = productData;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.getPresenter().addToCart(this.productData);
        dialogInterface.dismiss();
        // Progress is shown only after the add request has been started and the dialog dismissed.
        homeFragment.showProgress();
    }
}
