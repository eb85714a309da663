/*
 * Runnable that, when it holds a product, shows a snackbar anchored to the wishlist fragment's
 * container, using the removed-from-wishlist string as action text and the wishlist icon. A null
 * product makes run do nothing.
 */
package app.wishlist.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import app.snackbar.SnackBarManager;
import app.ui.binding.SecondaryButtonBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductRemovedToast implements Runnable {
    public final WishListFragment fragment;
    public final ProductData product;

    public ProductRemovedToast(WishListFragment fragment, ProductData product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public final void run() {
        WishListFragment fragment = this.fragment;
        ProductData product = this.product;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (product != null) {
            // The fragment's view binding is cast to SecondaryButtonBinding and its container
            // becomes the snackbar's anchor; a binding of any other type fails this cast.
            ConstraintLayout topLayerLayout = ((SecondaryButtonBinding) fragment.getViewBinding()).container;
            Intrinsics.checkNotNullExpressionValue(topLayerLayout, "viewBinding.container");
            // The 3000 is passed to the snackbar manager as its duration argument.
            SnackBarManager snackBar = SnackBarManager.Companion.make(topLayerLayout, 3000);
            Context context = fragment.getContext();
            // A fragment with no context, for example one already detached, gets null action text
            // instead of the string.
            snackBar.setActionText(context != null ? context.getString(R.string.calnedex_item_removed_from_wishlist) : null);
            snackBar.setMessage(product.getImage());
            snackBar.setIcon(R.drawable.ic_wishlist);
            // show comes last, so the text, message and icon are all set before display.
            snackBar.show();
        }
    }
}
