/*
 * Passes one gallery image to the adapter's image callback when an image tile is clicked. The
 * image is chosen using the position given when this listener was built.
 */
package app.store.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryHolderClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final GalleryAdapter.ImageViewHolder holder;
    public final int position;

    public GalleryHolderClickListener(GalleryAdapter.ImageViewHolder imageViewHolder, GalleryAdapter galleryAdapter, int position) {
        this.holder = imageViewHolder;
        this.adapter = galleryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        GalleryAdapter galleryAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$1");
        // A holder with no adapter position (-1, NO_POSITION) ignores the click, so a tile that is
        // being removed fires nothing.
        if (viewHolder.getAdapterPosition() != -1) {
            // The image is looked up by the stored position; for example, position 2 sends
            // galleryImages.get(2). A position outside the list would throw here.
            galleryAdapter.onImageClicked.invoke(galleryAdapter.galleryImages.get(position));
        }
    }
}
