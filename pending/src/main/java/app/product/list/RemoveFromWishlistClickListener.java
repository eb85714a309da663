package app.product.list;

import android.content.DialogInterface;

import app.states.AddressUiState;
import app.util.MiscHelpersKt;
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import java.util.Iterator;
import java.util.List;

import l.a.u_2;
import l.a.a0.CompositeDisposable;
import l.a.a0.Disposable;
import o.t.c.Intrinsics;

/**
 * Removes the product from the wishlist, then marks it not-in-wishlist locally and refreshes its
 * row.
 */
public final class RemoveFromWishlistClickListener implements DialogInterface.OnClickListener {
    public final ProductsListFragment fragment;
    public final ProductData productData;

    @java.lang.Override()
    public final void onClick(DialogInterface dialog, int which) {
        ProductsListViewModel viewModel = fragment.getViewModel();
        // UI state is posted before the request starts.
        viewModel.uiState.postValue(AddressUiState.INSTANCE);
        u_2 single = MiscHelpersKt.observeOnMainThread(viewModel.calneDexUseCase.deleteFromWishlist(String.valueOf(productData.getId())).k(l.a.h0.a.c),
                "calneDexUseCase.delete\u2026dSchedulers.mainThread())");
        WishlistRemovedCallback onRemoved = new WishlistRemovedCallback(viewModel, productData);
        Function1Consumer13 onSuccess = new Function1Consumer13(onRemoved);
        WishlistRemoveErrorCallback onError = new WishlistRemoveErrorCallback(viewModel);
        // Success and failure go to separate callbacks, each wrapped as a Consumer.
        Disposable disposable = single.i(onSuccess, new Function1Consumer14(onError));
        CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
        compositeDisposable.b(disposable);
        dialog.dismiss();
        ProductListAdapter adapter = fragment.productsAdapter;
        // The flag is set at once, before the request's result is known; an error does not revert
        // it here.
        productData.setInWishlist(Boolean.FALSE);
        List<ProductData> items = fragment.productsAdapter.snapshot().getItems();
        // Position of the product in the current snapshot, -1 if absent
        int position = 0;
        Iterator<ProductData> iterator = items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            // Matched by id, so an equal product held as a different object in the snapshot is
            // still found.
            if (Intrinsics.areEqual(iterator.next().getId(), productData.getId())) {
                break;
            }
            position++;
        }
        // position is −1 when the product is not in the current snapshot, and is passed as is.
        adapter.updateItem(productData, position);
    }
    
    public RemoveFromWishlistClickListener(ProductsListFragment fragment, ProductData productData) {
        super();
        this.fragment = fragment;
        this.productData = productData;
    }
}
