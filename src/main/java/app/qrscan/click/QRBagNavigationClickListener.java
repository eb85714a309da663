/*
 * Opens the shopping bag from the QR scan screen and then logs the scan screen's bag-click
 * analytics event. It navigates with action-only directions, which carry an action id and no
 * arguments.
 */
package app.qrscan.click;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment;

/**
 * QR Bag Navigation Click Listener
 *
 */
public final class QRBagNavigationClickListener implements View.OnClickListener {
    public final QRScanFragment fragment;

    public QRBagNavigationClickListener(QRScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // navigate throws IllegalArgumentException if this action cannot be reached from the
        // current destination.
        FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_ShoppingBagFragment));
        fragment.getAnalyticsManager().logFirebaseEvent("sotf_scanscreen_bag_click", null);
    }
}
