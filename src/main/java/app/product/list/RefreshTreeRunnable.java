/*
 * Wraps the list fragment's refreshTree call as a Runnable, so it can be queued, as
 * ScrollToNodeRunnable does with the recycler view's post.
 */
package app.product.list;

import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class RefreshTreeRunnable implements java.lang.Runnable {
    public final ProductsListFragment fragment;

    @java.lang.Override()
    public final void run() {
        fragment.refreshTree();
    }
    
    public RefreshTreeRunnable(ProductsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
