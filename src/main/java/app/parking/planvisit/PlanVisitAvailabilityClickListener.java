/*
 * Click handler that tells the fragment's NavigationRouter to open the parking availability
 * screen, then logs a Firebase analytics event for the tap.
 */
package app.parking.planvisit;

import android.view.View;

import app.home.NavigationRouter;

public final class PlanVisitAvailabilityClickListener implements View.OnClickListener {
    public final PlanMyVisitFragment outer;

    public PlanVisitAvailabilityClickListener(PlanMyVisitFragment planMyVisitFragment) {
        this.outer = planMyVisitFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanMyVisitFragment fragment = this.outer;
        NavigationRouter navigationRouter = fragment.navigationRouter;
        // A null router skips only the navigation; the event below is logged on every click.
        if (navigationRouter != null) {
            navigationRouter.navigateToParkingAvailability();
        }
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_planvisit_parkingavailability_click", null);
    }
}
