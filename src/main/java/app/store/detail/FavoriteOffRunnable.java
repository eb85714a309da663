/*
 * RxJava Action that, when run, clears the favorite flag on the presenter's store. It then tells
 * the presenter's view to show the store as not a favorite.
 */
package app.store.detail;

import com.landerel.maf.data.usecases.stores.Store;

import io.reactivex.functions.Action;

public final class FavoriteOffRunnable implements Action {
  public final StoreDetailPresenter presenter;


  public FavoriteOffRunnable(StoreDetailPresenter storeDetailPresenter) {
    this.presenter = storeDetailPresenter;
  }

  @Override
  public final void run() {
    Store store = presenter.getStore();
    store.setFavorite(false);
    presenter.getView().notifyFavoriteView(false);
  }
}
