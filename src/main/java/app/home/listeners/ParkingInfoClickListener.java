/*
 * Click listener that takes a string from the presenter and, when it is present, asks the
 * navigator to open it as a deep link labelled "parking_information"; the analytics event is
 * logged in every case.
 */
package app.home.listeners;

import android.view.View;

import app.home.NavigationRouter;

public final class ParkingInfoClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public ParkingInfoClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        SmartParkingFragment smartParkingFragment = this.fragment;
        // The value from getPlateNumber is used directly as the deep link; a null value or a null
        // navigator skips navigation.
        String deepLink = smartParkingFragment.createPresenter().getPlateNumber();
        if (deepLink != null) {
            NavigationRouter navigationRouter = smartParkingFragment.getNavigator();
            if (navigationRouter != null) {
                navigationRouter.navigateToDeepLink(deepLink, "parking_information");
            }
        }
        smartParkingFragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_home_general_info_click", null);
    }
}
