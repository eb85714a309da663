/*
 * Runs as an RxJava completion action for the store detail presenter. It clears the favorite flag
 * on the presenter's store, then takes the view out of its loading state and hides the progress
 * indicator.
 */
package app.store.detail2;

import app.ui.util.AppExtensionsKt;

import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.store.newstoredetail.NewStoreDetailView;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class StoreFavoriteAction implements Action {
    public final StoreDetailPresenter presenter;

    public StoreFavoriteAction(StoreDetailPresenter storeDetailPresenter) {
        this.presenter = storeDetailPresenter;
    }

    @Override
    public final void run() {
        StoreDetailPresenter storeDetailPresenter = this.presenter;
        Intrinsics.checkNotNullParameter(storeDetailPresenter, "this$0");
        Store store = storeDetailPresenter.store;
        // The presenter's store must be set. Otherwise this throws
        // UninitializedPropertyAccessException before the view is touched, so loading and progress
        // stay as they were.
        if (store != null) {
            store.setFavorite(false);
            AppExtensionsKt.setLoading((NewStoreDetailView) storeDetailPresenter.getView(), false, false);
            storeDetailPresenter.getView().hideProgress();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("store");
        throw null;
    }
}
