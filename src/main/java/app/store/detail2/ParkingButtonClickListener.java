/*
 * Asks the adapter's navigation listener to open parking when this button is clicked; no data from
 * the view or an item is passed. The adapter's listener must be assigned first, or the click
 * throws UninitializedPropertyAccessException.
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingButtonClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;

    public ParkingButtonClickListener(NewStoreDetailAdapter newStoreDetailAdapter) {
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
