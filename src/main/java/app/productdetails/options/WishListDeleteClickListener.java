/*
 * Confirms removing the current product from the wishlist. It updates view-model state at once,
 * starts the delete request, closes the dialog and clears the fragment's dialog flag. The
 * request's outcome is handled later by the success or error handler through the two consumer
 * wrappers.
 */
package app.productdetails.options;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;

import app.states.AddressUiState.LoadingState;
import com.dranotix.calnedex.sdk.data.model.common.SimpleMessage;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class WishListDeleteClickListener implements DialogInterface.OnClickListener {
    public final SMBProductDetailsFragment fragment;

    public WishListDeleteClickListener(final SMBProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final SMBProductDetailsFragment fragment = this.fragment;
        final ProductViewModel viewModel = fragment.getViewModel();
        final String productId = fragment.getProductId();
        // Both values are posted before the server answers, so the UI shows the product as out of
        // the wishlist and loading right away; postValue delivers them later on the main thread.
        viewModel.inWishlist.postValue(Boolean.FALSE);
        viewModel.wishlistState.postValue(LoadingState.INSTANCE);
        // subscribeOn puts the call on the io scheduler, off the main thread; observeOn sends both
        // results back to the main thread for the handlers.
        final Single<SimpleMessage> deletion = viewModel.calneDexUseCase.deleteFromWishlist(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final WishlistDeleteSuccessHandler successHandler = new WishlistDeleteSuccessHandler(viewModel);
        final WishlistDeleteSuccessConsumer successConsumer = new WishlistDeleteSuccessConsumer(successHandler);
        final WishlistDeleteErrorHandler errorHandler = new WishlistDeleteErrorHandler(viewModel);
        // Nothing is sent until subscribe is called here.
        final Disposable disposable = deletion.subscribe(successConsumer, new WishlistDeleteErrorConsumer(errorHandler));
        final CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
        // Registering with the view model's composite lets clearing it cancel a request that is
        // still in flight.
        compositeDisposable.add(disposable);
        dialogInterface.dismiss();
        fragment.wishlistDialogShowing = false;
    }
}
