/*
 * Dialog click handler that takes a product out of the wishlist: it unpacks the (product,
 * position) Pair it was built with and passes the product to the fragment's
 * WishlistViewModel.removeFromWishlist, whichever dialog button was pressed.
 */
package app.wishlist.ui;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import app.ui.base.BaseFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFromWishListConfirm implements DialogInterface.OnClickListener {
    public final WishListFragment fragment;
    public final Pair pair;

    public RemoveFromWishListConfirm(WishListFragment fragment, Pair pair) {
        this.fragment = fragment;
        this.pair = pair;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseFragment fragment = this.fragment;
        Pair pair = this.pair;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(pair, "$pair");
        WishlistViewModel viewModel = (WishlistViewModel) fragment.getViewModel();
        // The first element must be a ProductData and the second a Number; a pair holding other
        // types fails on these casts before any removal happens.
        ProductData product = (ProductData) pair.getFirst();
        // The position is unpacked but not used
        ((Number) pair.getSecond()).intValue();
        viewModel.removeFromWishlist(product);
    }
}
