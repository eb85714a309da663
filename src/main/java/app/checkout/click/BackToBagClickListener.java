/*
 * Handles the checkout screen's back-to-bag click by moving the fragment's navigation one level up
 * and then logging an analytics event with no parameters.
 */
package app.checkout.click;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment;

/**
 * Back To Bag Click Listener
 *
 */
public final class BackToBagClickListener implements View.OnClickListener {
    public final AllProductsCheckoutFragment fragment;

    public BackToBagClickListener(AllProductsCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // navigateUp returns to the parent destination rather than closing the activity.
        FragmentKt.findNavController(fragment).navigateUp();
        fragment.getAnalyticsManager().logFirebaseEvent("sotf_checkout_back_to_bag_click", null);
    }
}
