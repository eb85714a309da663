/*
 * Runs the gallery adapter's more-images callback when the "more" tile is clicked. The tile's
 * holder must still be bound to a position in the adapter.
 */
package app.store.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryButtonClickListener implements View.OnClickListener {
    public final GalleryAdapter.MoreViewHolder holder;
    public final GalleryAdapter adapter;

    public GalleryButtonClickListener(GalleryAdapter.MoreViewHolder moreViewHolder, GalleryAdapter galleryAdapter) {
        this.holder = moreViewHolder;
        this.adapter = galleryAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        GalleryAdapter galleryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$1");
        // -1 is RecyclerView.NO_POSITION, so clicks on a holder that is no longer bound, for
        // example one being removed, are ignored.
        if (viewHolder.getAdapterPosition() != -1) {
            galleryAdapter.onMoreImagesClicked.invoke();
        }
    }
}
