/*
 * Marks the checkout tutorial as dismissed when its got-it button is clicked, by setting a flag on
 * the fragment's binding, and logs an analytics event.
 */
package app.checkout.click;

import android.view.View;

import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment;

import app.norlemex.binding.CarouselBinding;

/**
 * Tutorial Got It Click Listener
 *
 */
public final class TutorialGotItClickListener implements View.OnClickListener {
    public final AllProductsCheckoutFragment fragment;

    public TutorialGotItClickListener(AllProductsCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The flag goes through the binding, so whatever the layout binds to it updates, and the cast
     * assumes a CarouselBinding.
     */
    @Override
    public final void onClick(View view) {
        ((CarouselBinding) fragment.getBinding()).setTutorialDismissed(Boolean.TRUE);
        fragment.getAnalyticsManager().logFirebaseEvent("sotf_checkout_tutorial_gotit_click", null);
    }
}
