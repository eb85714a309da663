/*
 * Click handler that runs the fragment's NavigationRouter authentication check with a
 * ParkingInfoAction built on the fragment, then logs a Firebase analytics event for the tap.
 */
package app.parking.planvisit;

import android.view.View;

import app.home.NavigationRouter;

public final class PlanVisitValetClickListener implements View.OnClickListener {
    public final PlanMyVisitFragment outer;

    public PlanVisitValetClickListener(PlanMyVisitFragment planMyVisitFragment) {
        this.outer = planMyVisitFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanMyVisitFragment fragment = this.outer;
        NavigationRouter navigationRouter = fragment.navigationRouter;
        // A null router skips only the authentication step; the event below is logged either way.
        if (navigationRouter != null) {
            navigationRouter.checkAuthentication(new ParkingInfoAction(fragment));
        }
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_planvisit_valetparking_click", null);
    }
}
