/*
 * Passes the description item's store description to the adapter's navigation listener when "read
 * more" is clicked. The item is fixed when the listener is built, so each description row needs
 * its own instance.
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;
    public final NewStoreDetailAdapter.DescriptionItem descriptionItem;

    public ReadMoreClickListener(NewStoreDetailAdapter newStoreDetailAdapter, NewStoreDetailAdapter.DescriptionItem descriptionItem) {
        this.adapter = newStoreDetailAdapter;
        this.descriptionItem = descriptionItem;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        NewStoreDetailAdapter.DescriptionItem descriptionItem = this.descriptionItem;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(descriptionItem, "$descriptionItem");
        // The listener is read from the adapter at click time, so one set after this object was
        // made is still used. If none is set, the click throws
        // UninitializedPropertyAccessException.
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            navigationListener.onReadMoreClicked(descriptionItem.storeDescription);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
