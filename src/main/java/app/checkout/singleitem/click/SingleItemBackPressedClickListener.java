/*
 * Routes a click on the single-item checkout screen to the host activity's back-press handling.
 * The click does nothing once the fragment has no activity.
 */
package app.checkout.singleitem.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.norlemex.presentation.checkout.singleitem.SingleItemCheckoutFragment;

/**
 * Single Item Back Pressed Click Listener
 *
 */
public final class SingleItemBackPressedClickListener implements View.OnClickListener {
    public final SingleItemCheckoutFragment fragment;

    public SingleItemBackPressedClickListener(SingleItemCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached, for example if a click
        // arrives during teardown, so the back press is skipped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
