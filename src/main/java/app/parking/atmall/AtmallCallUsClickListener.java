/*
 * Click handler that dials the parking phone number from the fragment's remote config, then logs a
 * Firebase analytics event for the tap.
 */
package app.parking.atmall;

import android.view.View;

import app.ui.util.AppExtensionsKt;

public final class AtmallCallUsClickListener implements View.OnClickListener {
    public final AtTheMallFragment outer;

    public AtmallCallUsClickListener(AtTheMallFragment atTheMallFragment) {
        this.outer = atTheMallFragment;
    }

    @Override
    public final void onClick(View view) {
        AtTheMallFragment fragment = this.outer;
        // The number is fetched on every click rather than stored in the listener.
        AppExtensionsKt.dialPhone(fragment.getContext(), fragment.getRemoteConfigManager$citycenter().getLongParkingPhone());
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_atmall_callus_click", null);
    }
}
