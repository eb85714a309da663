/*
 * Click listener that sends the car-details tap through the navigator's authentication check,
 * passing a HomePageAction built on the fragment, then logs a Firebase event.
 */
package app.home.listeners;

import android.view.View;

import app.home.NavigationRouter;

public final class CarDetailsClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public CarDetailsClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        SmartParkingFragment smartParkingFragment = this.fragment;
        NavigationRouter navigationRouter = smartParkingFragment.getNavigator();
        // With no navigator the authentication step and the action are skipped, yet the analytics
        // event is still logged.
        if (navigationRouter != null) {
            navigationRouter.checkAuthentication(new HomePageAction(smartParkingFragment));
        }
        smartParkingFragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_home_cardetails_click", null);
    }
}
