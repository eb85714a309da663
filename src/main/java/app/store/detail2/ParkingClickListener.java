/*
 * Asks the adapter's navigation listener to go to parking on a click and passes no arguments. The
 * listener is read from the adapter on every click; while it is unset, clicking throws
 * UninitializedPropertyAccessException naming "listener".
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;

    public ParkingClickListener(NewStoreDetailAdapter newStoreDetailAdapter) {
        this.adapter = newStoreDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            navigationListener.navigateToParking();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
