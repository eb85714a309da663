/*
 * Click handler that runs the fragment's NavigationRouter authentication check with a
 * GoHomeFromPlanAction built on the fragment, then logs a Firebase analytics event for the tap.
 */
package app.parking.planvisit;

import android.view.View;

import app.home.NavigationRouter;

public final class PlanVisitCarDetailsClickListener implements View.OnClickListener {
    public final PlanMyVisitFragment outer;

    public PlanVisitCarDetailsClickListener(PlanMyVisitFragment planMyVisitFragment) {
        this.outer = planMyVisitFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanMyVisitFragment fragment = this.outer;
        NavigationRouter navigationRouter = fragment.navigationRouter;
        // When navigationRouter is null nothing opens; what happens after authentication is left
        // to GoHomeFromPlanAction.
        if (navigationRouter != null) {
            // A new action object is built on each click.
            navigationRouter.checkAuthentication(new GoHomeFromPlanAction(fragment));
        }
        // Logged on every click, whether or not the router was present.
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_planvisit_cardetails_click", null);
    }
}
