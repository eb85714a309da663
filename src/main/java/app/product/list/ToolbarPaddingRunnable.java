/*
 * Places the products recycler view beside the tree panel: it sets the list's start margin to the
 * container width minus the panel width and adds start padding equal to the panel width.
 */
package app.product.list;

import android.view.ViewGroup;

import app.ui.binding.ProfileDetailsBinding;
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class ToolbarPaddingRunnable implements java.lang.Runnable {
    public final ProductsListFragment fragment;

    @java.lang.Override()
    public final void run() {
        // Example: a 1080-pixel container and a 300-pixel panel give a start margin of 780.
        int marginStart = ((ProfileDetailsBinding) fragment.getBinding()).container.getWidth() - fragment.getTreePanelWidth();
        ViewGroup.LayoutParams layoutParams = ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.getLayoutParams();
        // Layout params without margin support leave the view unchanged, and the padding is
        // skipped as well.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(marginStart);
            ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.setLayoutParams(layoutParams);
            ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.setPaddingRelative(fragment.getTreePanelWidth(), 0, 0, 0);
        }
    }
    
    public ToolbarPaddingRunnable(ProductsListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
