/*
 * Works as an RxJava Action that clears the favorite flag on the presenter's current store and
 * then tells the presenter's view to show the store as not favorite.
 */
package app.norlemex;

import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.norlemex.NorleMexPresenterImpl;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class StoreFavoriteResetAction implements Action {
    public final NorleMexPresenterImpl presenter;

    @Override // io.reactivex.functions.Action
    public final void run() {
        NorleMexPresenterImpl norleMexPresenterImpl = this.presenter;
        Intrinsics.checkNotNullParameter(norleMexPresenterImpl, "this$0");
        Store store = norleMexPresenterImpl.getStore();
        // A null store throws the uninitialized-property error, so this action may run only after
        // the presenter's store has been set.
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The model is updated before the view is notified, so the view is told the same value the
        // store now holds.
        store.setFavorite(false);
        norleMexPresenterImpl.getView().notifyFavoriteView(false);
    }

    public StoreFavoriteResetAction(NorleMexPresenterImpl norleMexPresenterImpl) {
        this.presenter = norleMexPresenterImpl;
    }
}
