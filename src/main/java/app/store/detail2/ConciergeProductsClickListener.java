/*
 * Sends a click to the owning adapter's navigation listener as a request to view the store's
 * products. The adapter's listener is read when the click happens, so it must be assigned before
 * the first click; if it is still null, the click throws UninitializedPropertyAccessException
 * naming "listener".
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConciergeProductsClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;

    public ConciergeProductsClickListener(NewStoreDetailAdapter newStoreDetailAdapter) {
        this.adapter = newStoreDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            navigationListener.onViewStoreProductsClicked();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
