/*
 * Confirms a wishlist removal on the products list. It posts a loading state, starts the delete
 * request on the io scheduler with results delivered on the Android main thread, and keeps the
 * subscription in the view model's CompositeDisposable. It then closes the dialog and updates the
 * list at once, without waiting for the request. The success and error handlers are Kotlin
 * functions wrapped as RxJava consumers.
 */
package app.product.list;

import android.content.DialogInterface;

import app.states.AddressUiState;
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFromWishlistClickListener implements DialogInterface.OnClickListener {
    public final ProductsListFragment fragment;
    public final ProductData productData;

    @java.lang.Override()
    public final void onClick(DialogInterface dialog, int which) {
        ProductsListViewModel viewModel = fragment.getViewModel();
        viewModel.getStateEvents().postValue(AddressUiState.LoadingState.INSTANCE);
        Single single = viewModel.getCalneDexUseCase().deleteFromWishlist(String.valueOf(productData.getId())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        RemoveFromWishlistHandler onRemoved = new RemoveFromWishlistHandler(viewModel, productData);
        RemoveFromWishlistSuccessConsumer onSuccess = new RemoveFromWishlistSuccessConsumer(onRemoved);
        WishlistErrorHandler onError = new WishlistErrorHandler(viewModel);
        // The disposable joins the view model's composite, so it is disposed together with that
        // model's other subscriptions.
        Disposable disposable = single.subscribe(onSuccess, new RemoveFromWishlistErrorConsumer(onError));
        CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
        compositeDisposable.add(disposable);
        dialog.dismiss();
        ProductListAdapter adapter = fragment.productsAdapter;
        // The flag is cleared before the request finishes, so the row changes even if the call
        // later fails; that outcome reaches only the error consumer.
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
            // Products are matched by id, not by reference. Example: snapshot ids [7, 3, 9] and
            // product 3 give position 1.
            if (Intrinsics.areEqual(iterator.next().getId(), productData.getId())) {
                break;
            }
            position++;
        }
        // Receives -1 when the product is not in the adapter's current snapshot.
        adapter.updateWishlist(productData, position);
    }
    
    public RemoveFromWishlistClickListener(ProductsListFragment fragment, ProductData productData) {
        super();
        this.fragment = fragment;
        this.productData = productData;
    }
}
