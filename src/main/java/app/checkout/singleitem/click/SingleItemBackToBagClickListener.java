/*
 * Handles the single-item checkout's back-to-bag click by navigating one level up in the
 * fragment's navigation graph, then logs the same analytics event used by the multi-item checkout.
 */
package app.checkout.singleitem.click;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dranotix.malls.features.norlemex.presentation.checkout.singleitem.SingleItemCheckoutFragment;

/**
 * Single Item Back To Bag Click Listener
 *
 */
public final class SingleItemBackToBagClickListener implements View.OnClickListener {
    public final SingleItemCheckoutFragment fragment;

    public SingleItemBackToBagClickListener(SingleItemCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(fragment).navigateUp();
        // It logs the same event name as the multi-item back-to-bag listener, so both screens
        // report under one event.
        fragment.getAnalyticsManager().logFirebaseEvent("sotf_checkout_back_to_bag_click", null);
    }
}
