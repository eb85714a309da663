/*
 * Connects a product-details screen's image adapter to its carousel and page indicator, then
 * refreshes the adapter. Both views come straight from binding fields, so no id lookup is
 * involved. Nothing happens until a caller runs this Runnable.
 */
package app.productdetails.options;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;

import app.ui.base.BaseFragment;
import app.ui.binding.ProductDetailsBinding2;

public final class AttachAdapterRunnable implements Runnable {
    public final SMBProductDetailsFragment fragment;
    public final ProductImagesAdapter adapter;

    public AttachAdapterRunnable(final SMBProductDetailsFragment fragment, final ProductImagesAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        final BaseFragment fragment = this.fragment;
        final RecyclerView.Adapter adapter = this.adapter;
        ((ProductDetailsBinding2) fragment.getViewBinding()).carousel.setupWithIndicator(adapter, ((ProductDetailsBinding2) fragment.getViewBinding()).pageIndicator);
        // Called after setup so the carousel and indicator lay out from the adapter's current
        // items.
        adapter.notifyDataSetChanged();
    }
}
