/*
 * Wraps the list fragment's resetList call as a Runnable, so it can be queued on the recycler view
 * to run after a pending scroll.
 */
package app.product.list;

import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class ResetListRunnable implements java.lang.Runnable {
    public final ProductsListFragment fragment;

    @java.lang.Override()
    public final void run() {
        fragment.resetList();
    }
    
    public ResetListRunnable(ProductsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
