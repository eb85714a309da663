/*
 * Hands the status item's opening hours to the adapter's navigation listener when the store status
 * row is clicked. The item is captured at construction, and its openingHours field is read only
 * when the click happens.
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OpeningHoursClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;
    public final NewStoreDetailAdapter.StoreStatusItem statusItem;

    public OpeningHoursClickListener(NewStoreDetailAdapter newStoreDetailAdapter, NewStoreDetailAdapter.StoreStatusItem storeStatusItem) {
        this.adapter = newStoreDetailAdapter;
        this.statusItem = storeStatusItem;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        NewStoreDetailAdapter.StoreStatusItem storeStatusItem = this.statusItem;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(storeStatusItem, "$statusItem");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        // The listener is read from the adapter on each click, so a listener set after this object
        // was made is still used.
        if (navigationListener != null) {
            navigationListener.onOpeningHoursClick(storeStatusItem.openingHours);
        } else {
            // With no listener set, the click throws UninitializedPropertyAccessException instead
            // of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
