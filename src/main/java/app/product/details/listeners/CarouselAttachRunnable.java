/*
 * Connects a store product-details screen's image carousel to its circle indicator and then
 * refreshes the adapter. It is wrapped as a Runnable, so nothing happens until a caller runs it.
 * Both views are found by id under the binding's separatorView; if either id is missing there,
 * findViewById returns null and the setup call fails.
 */
package app.product.details.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.HorizontalCarouselRecyclerView;
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;

import app.product.details.options.ImageAdapter;
import app.ui.base.BaseFragment;
import app.ui.binding.StoreProductsBinding;

import me.relex.circleindicator.CircleIndicator2;

public final class CarouselAttachRunnable implements Runnable {
    public final SMBUProductDetailsFragmentNew fragment;
    public final ImageAdapter adapter;

    public CarouselAttachRunnable(final SMBUProductDetailsFragmentNew fragment, final ImageAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        final BaseFragment fragment = this.fragment;
        final RecyclerView.Adapter adapter = this.adapter;
        final int default_REQUEST_CODE_PLACEHOLDER = SMBUProductDetailsFragmentNew.DEFAULT_REQUEST_CODE_PLACEHOLDER;
        ((HorizontalCarouselRecyclerView) ((StoreProductsBinding) fragment.getViewBinding()).separatorView.findViewById(R.id.recyclerProductImages)).setupWithIndicator(adapter, (CircleIndicator2) ((StoreProductsBinding) fragment.getViewBinding()).separatorView.findViewById(R.id.indicator));
        // This runs after setupWithIndicator, so the carousel and the indicator both redraw from
        // the adapter's current items.
        adapter.notifyDataSetChanged();
    }
}
