/*
 * Routes a click on a product row back to the list adapter's onItemClick, passing both the clicked
 * view and that row's view holder.
 */
package app.product.list;

import android.view.View;

public final class ProductsListItemClickListener implements View.OnClickListener {
    public final ProductListAdapter listener;
    public final ProductListAdapter.ProductViewHolder holder;

    @java.lang.Override()
    public final void onClick(View view) {
        listener.onItemClick(view, holder);
    }
    
    public ProductsListItemClickListener(ProductListAdapter listener, ProductListAdapter.ProductViewHolder holder) {
        super();
        this.listener = listener;
        this.holder = holder;
    }
}
