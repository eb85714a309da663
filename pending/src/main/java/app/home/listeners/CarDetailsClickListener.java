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
        NavigationRouter navigationRouter = smartParkingFragment.navigationRouter;
        if (navigationRouter != null) {
            // Car details are reached only through the authentication check. Without a router
            // nothing opens, but the click is still logged.
            navigationRouter.checkAuthentication(new OpenCarDetailsCallback(smartParkingFragment));
        }
        smartParkingFragment.getAnalyticsManager$app_ccRelease().logEvent("sp_home_cardetails_click", null);
    }
}
