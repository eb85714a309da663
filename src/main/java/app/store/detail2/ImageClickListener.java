/*
 * Sends the clicked image item's URL to the adapter's navigation listener. The item is captured
 * when the listener is built, so each image view needs its own instance tied to its own item.
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;
    public final NewStoreDetailAdapter.ImageItem imageItem;

    public ImageClickListener(NewStoreDetailAdapter newStoreDetailAdapter, NewStoreDetailAdapter.ImageItem imageItem) {
        this.adapter = newStoreDetailAdapter;
        this.imageItem = imageItem;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        NewStoreDetailAdapter.ImageItem imageItem = this.imageItem;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(imageItem, "$imageItem");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        // If the adapter has no listener yet, the click throws
        // UninitializedPropertyAccessException rather than being dropped.
        if (navigationListener != null) {
            navigationListener.onImageClicked(imageItem.imageUrl);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
