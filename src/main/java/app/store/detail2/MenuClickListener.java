/*
 * Tells the adapter's navigation listener that the menu entry was clicked; no data from the
 * clicked view is passed on. If the adapter's listener has not been set, the click throws
 * UninitializedPropertyAccessException naming "listener".
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;

    public MenuClickListener(NewStoreDetailAdapter newStoreDetailAdapter) {
        this.adapter = newStoreDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            navigationListener.onMenuItemClicked();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
