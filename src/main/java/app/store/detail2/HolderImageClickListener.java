/*
 * Holds the slider adapter, the view holder, a position and the image item for one image slider
 * click. On a click, it only checks that the adapter, holder and image item are non-null, and
 * throws if one of them is null. It calls nothing on these objects afterwards.
 */
package app.store.detail2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landerel.maf.data.network.schemas.MediaImageSlider;

import kotlin.jvm.internal.Intrinsics;

public final class HolderImageClickListener implements View.OnClickListener {
    public final ImageSliderAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final MediaImageSlider imageItem;

    public HolderImageClickListener(ImageSliderAdapter imageSliderAdapter, RecyclerView.ViewHolder viewHolder, int position, MediaImageSlider mediaImageSlider) {
        this.adapter = imageSliderAdapter;
        this.holder = viewHolder;
        this.position = position;
        this.imageItem = mediaImageSlider;
    }

    @Override
    public final void onClick(View view) {
        ImageSliderAdapter imageSliderAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        MediaImageSlider mediaImageSlider = this.imageItem;
        // The checks run in this order, so when several values are null, the adapter is the one
        // reported.
        Intrinsics.checkNotNullParameter(imageSliderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(mediaImageSlider, "$imageItem");
    }
}
