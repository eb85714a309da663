/*
 * Wires a checkout products adapter into the fragment's horizontal carousel and its circle
 * indicator. run links the indicator and sets a horizontal layout manager, then attaches the
 * carousel's snap helper. It registers a data observer bound to the carousel before setting the
 * adapter, then forces a full refresh. It is a Runnable, so it can be posted to run once the
 * binding is ready.
 */
package app.checkout.click;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment;
import com.dranotix.malls.features.norlemex.utils.HorizontalCarouselRecyclerView;

import app.stylist.carousel.CarouselDataObserver;
import app.norlemex.binding.CarouselBinding;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Setup Products RecyclerView
 *
 */
public final class AdapterSetupRunnable implements Runnable {
    public final AllProductsCheckoutFragment fragment;
    public final CheckoutProductsAdapter adapter;

    public AdapterSetupRunnable(AllProductsCheckoutFragment fragment, CheckoutProductsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // The cast assumes the fragment's binding is a CarouselBinding, and a ClassCastException
        // follows otherwise.
        HorizontalCarouselRecyclerView carousel = ((CarouselBinding) fragment.getBinding()).carousel;
        CircleIndicator2 indicator = ((CarouselBinding) fragment.getBinding()).indicator;
        carousel.indicator = indicator;
        // The false argument keeps items in normal order rather than reversed.
        carousel.setLayoutManager(new LinearLayoutManager(carousel.getContext(), LinearLayoutManager.HORIZONTAL, false));
        carousel.snapHelper.attachToRecyclerView(carousel);
        // Registering before setAdapter means the observer already receives the
        // notifyDataSetChanged at the end of run.
        adapter.registerAdapterDataObserver(new CarouselDataObserver(carousel));
        carousel.setAdapter(adapter);
        // Runs only after setAdapter, so the adapter is already attached when the carousel handles
        // this call.
        carousel.onAdapterSet();
        adapter.notifyDataSetChanged();
    }
}
