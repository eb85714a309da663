/*
 * Asks the adapter's navigation listener to open the store map when clicked, passing no data. If
 * the adapter has no listener assigned, the click throws UninitializedPropertyAccessException
 * naming "listener".
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StoreMapClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;

    public StoreMapClickListener(NewStoreDetailAdapter newStoreDetailAdapter) {
        this.adapter = newStoreDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            navigationListener.navigateToStoreMap();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
