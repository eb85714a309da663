/*
 * Forwards a product action from the wishlist adapter to the WishListFragment's view model by
 * posting the product and its list position as a Pair on the product-position event, for whatever
 * observes that event.
 */
package app.wishlist.ui;

import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import app.ui.base.BaseFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickCallback implements WishListAdapter.OnProductActionListener {
    public final WishListFragment fragment;

    public ProductClickCallback(WishListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProductAction(ProductData productData, int position) {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null product fails here, so the event is never given a Pair with a null first element.
        Intrinsics.checkNotNullParameter(productData, "product");
        ((WishlistViewModel) fragment.getViewModel()).getProductPositionEvent().setValue(new Pair<>(productData, position));
    }
}
