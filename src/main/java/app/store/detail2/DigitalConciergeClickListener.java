/*
 * Passes the digital concierge section's deep link to the adapter's navigation listener when
 * connect-now is clicked. The adapter and the item are captured at construction, while the link
 * itself is read from the section only when the click happens.
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalConciergeClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;
    public final NewStoreDetailAdapter.DigitalConciergeItem digitalConciergeItem;

    public DigitalConciergeClickListener(NewStoreDetailAdapter newStoreDetailAdapter, NewStoreDetailAdapter.DigitalConciergeItem digitalConciergeItem) {
        this.adapter = newStoreDetailAdapter;
        this.digitalConciergeItem = digitalConciergeItem;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        NewStoreDetailAdapter.DigitalConciergeItem digitalConciergeItem = this.digitalConciergeItem;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(digitalConciergeItem, "$digitalConciergeItem");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            String deepLink = digitalConciergeItem.digitalConciergeSection.getDeepLink();
            // A missing link is sent as an empty string, so the listener never receives null and
            // must handle the empty case itself.
            if (deepLink == null) {
                deepLink = "";
            }
            navigationListener.onConnectNowDigitalConciergeClicked(deepLink);
            return;
        }
        // Reached only when the adapter's listener is unset; the click then throws
        // UninitializedPropertyAccessException instead of being ignored.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
