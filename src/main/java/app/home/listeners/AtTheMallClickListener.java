/*
 * Click listener that opens the at-the-mall screen through the fragment's navigator and then logs
 * a Firebase analytics event for the click.
 */
package app.home.listeners;

import android.view.View;

import app.home.NavigationRouter;

public final class AtTheMallClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public AtTheMallClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        SmartParkingFragment smartParkingFragment = this.fragment;
        NavigationRouter navigationRouter = smartParkingFragment.getNavigator();
        // The navigator may be null; navigation is then skipped, but the analytics event below is
        // still logged with no parameters.
        if (navigationRouter != null) {
            navigationRouter.openAtTheMall();
        }
        smartParkingFragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_home_atmall_click", null);
    }
}
