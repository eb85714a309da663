package app.norlemex;

import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.norlemex.NorleMexPresenterImpl;

import l.a.b0.a;

import o.t.c.m_2;

/**
 * Clears the store's favorite flag first, then tells the view, so the view gets the new value.
 */
public final class StoreFavoriteResetAction implements a {
    public final NorleMexPresenterImpl presenter;

    @Override // l.a.b0.a
    public final void run() {
        NorleMexPresenterImpl norleMexPresenterImpl = this.presenter;
        m_2.g(norleMexPresenterImpl, "this$0");
        Store store = norleMexPresenterImpl.store;
        // If no store is set, the action throws before changing anything.
        if (store == null) {
            m_2.o("store");
            throw null;
        }
        store.setFavorite(false);
        norleMexPresenterImpl.view.notifyFavoriteView(false);
    }

    public StoreFavoriteResetAction(NorleMexPresenterImpl norleMexPresenterImpl) {
        this.presenter = norleMexPresenterImpl;
    }
}
