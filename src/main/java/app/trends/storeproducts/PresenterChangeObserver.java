/*
 * LiveData observer that forwards each loading-more flag to the presenter's view to switch the
 * load-more progress state.
 */
package app.trends.storeproducts;

import androidx.lifecycle.Observer;

import com.landerel.maf.screens.trends.products.TrendsStoreProductsPresenterImpl;

public final class PresenterChangeObserver implements Observer<Boolean> {
    public final TrendsStoreProductsPresenterImpl presenter;

    public PresenterChangeObserver(TrendsStoreProductsPresenterImpl trendsStoreProductsPresenterImpl) {
        this.presenter = trendsStoreProductsPresenterImpl;
    }

    @Override
    public final void onChanged(Boolean isLoadingMore) {
        TrendsStoreProductsPresenterImpl trendsStoreProductsPresenterImpl = this.presenter;
        // The Boolean is passed as received, so a null value reaches changeLoadMoreProgressState
        // unchanged; getView must not return null here.
        trendsStoreProductsPresenterImpl.getView().changeLoadMoreProgressState(isLoadingMore);
    }
}
