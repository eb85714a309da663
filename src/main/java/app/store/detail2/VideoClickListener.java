/*
 * Sends the clicked video item's URL to the adapter's navigation listener. The item is captured
 * when the listener is built, so each video view needs its own instance bound to its own item.
 */
package app.store.detail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;
    public final NewStoreDetailAdapter.VideoItem videoItem;

    public VideoClickListener(NewStoreDetailAdapter newStoreDetailAdapter, NewStoreDetailAdapter.VideoItem videoItem) {
        this.adapter = newStoreDetailAdapter;
        this.videoItem = videoItem;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        NewStoreDetailAdapter.VideoItem videoItem = this.videoItem;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(videoItem, "$videoItem");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        // The listener is read at click time; while it is unset, the click throws
        // UninitializedPropertyAccessException rather than being dropped.
        if (navigationListener != null) {
            navigationListener.onVideoClicked(videoItem.videoUrl);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
