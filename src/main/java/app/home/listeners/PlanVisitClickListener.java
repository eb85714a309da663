/*
 * Click listener that opens the plan-visit screen through the fragment's navigator and then logs a
 * Firebase analytics event for the click.
 */
package app.home.listeners;

import android.view.View;

import app.home.NavigationRouter;

public final class PlanVisitClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public PlanVisitClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        SmartParkingFragment smartParkingFragment = this.fragment;
        NavigationRouter navigationRouter = smartParkingFragment.getNavigator();
        // The navigator may be null; navigation is then skipped, but the analytics event below is
        // still logged with no parameters.
        if (navigationRouter != null) {
            navigationRouter.openPlanVisit();
        }
        smartParkingFragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_home_planvisit_click", null);
    }
}
