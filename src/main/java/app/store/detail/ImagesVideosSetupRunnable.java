/*
 * Builds the image gallery for a store-detail images and videos row and attaches it to the row's
 * image list. The row view's width is read when run, not at construction; before layout Android
 * reports a width of zero, so running it after layout gives the measured size. That width and the
 * item's gallery images go into a new GalleryAdapter, whose image and more-images click handlers
 * report back to the store detail adapter.
 */
package app.store.detail;

import android.view.View;

import com.belongi.citycenter.R;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

import app.store.gallery.GalleryAdapter;

public final class ImagesVideosSetupRunnable implements Runnable {
    public final View itemView;
    public final StoreDetailAdapter.ImagesVideosItem imagesVideosItem;
    public final StoreDetailAdapter adapter;

    public ImagesVideosSetupRunnable(View view, StoreDetailAdapter.ImagesVideosItem imagesVideosItem, StoreDetailAdapter storeDetailAdapter) {
        this.itemView = view;
        this.imagesVideosItem = imagesVideosItem;
        this.adapter = storeDetailAdapter;
    }

    @Override
    public final void run() {
        GalleryAdapter galleryAdapter = new GalleryAdapter(itemView.getWidth(), imagesVideosItem.getGalleryImages(),
                new GalleryImageClickHandler(adapter), new GalleryMoreImagesClickHandler(adapter));
        galleryAdapter.setAnimateItems(false);
        ((BaseRecyclerView) itemView.findViewById(R.id.recyclerStoreImages)).setAdapter(galleryAdapter);
        galleryAdapter.notifyDataSetChanged();
    }
}
