/*
 * LiveData observer that passes each observed Boolean to the product list view as its load-more
 * progress state.
 */
package app.stores.productlist.item;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProductLoadMoreObserver implements Observer {
    public final ProductListItemPresenter presenter;

    public ProductLoadMoreObserver(ProductListItemPresenter productListItemPresenter) {
        this.presenter = productListItemPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductListItemPresenter productListItemPresenter = this.presenter;
        // The cast fails for a value that is not a Boolean; a null value reaches the view
        // unchanged.
        Boolean bool = (Boolean) obj;
        // Throws if the presenter is null, before its view is touched.
        Intrinsics.checkNotNullParameter(productListItemPresenter, "this$0");
        productListItemPresenter.getView().changeLoadMoreProgressState(bool);
    }
}
