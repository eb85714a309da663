/*
 * Handles the checkout screen's back-to-store click by finishing the hosting activity and then
 * logging an analytics event.
 */
package app.checkout.click;

import android.view.View;

import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment;

/**
 * Back To Store Click Listener
 *
 */
public final class BackToStoreClickListener implements View.OnClickListener {
    public final AllProductsCheckoutFragment fragment;

    public BackToStoreClickListener(AllProductsCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException when the fragment is detached, unlike the
        // null-checked getActivity in the back listeners.
        fragment.requireActivity().finish();
        // finish only schedules the close, so logging here still runs.
        fragment.getAnalyticsManager().logFirebaseEvent("sotf_checkout_back_to_store_click", null);
    }
}
