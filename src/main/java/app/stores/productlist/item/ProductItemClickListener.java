/*
 * Click listener for a product row: at click time it reads the row's current adapter position and
 * passes the product at that position to the adapter's onProductClicked callback.
 */
package app.stores.productlist.item;

import android.view.View;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemClickListener implements View.OnClickListener {
    public final ProductListAdapter.ProductViewHolder holder;
    public final ProductListAdapter adapter;

    public ProductItemClickListener(ProductListAdapter.ProductViewHolder productViewHolder, ProductListAdapter productListAdapter) {
        this.holder = productViewHolder;
        this.adapter = productListAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProductListAdapter.ProductViewHolder productViewHolder = this.holder;
        ProductListAdapter productListAdapter = this.adapter;
        // Throws if either the holder or the adapter is null, before any lookup.
        Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(productListAdapter, "this$1");
        // The position is read on each click rather than stored, so it follows the row when items
        // move; -1 means the holder has no position, and the click is then ignored.
        int adapterPosition = productViewHolder.getAdapterPosition();
        if (adapterPosition != -1) {
            productListAdapter.onProductClicked.invoke((StoreProduct) productListAdapter.getItem(adapterPosition));
        }
    }
}
