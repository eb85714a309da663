package app.parking.atmall;

import android.view.View;

import app.home.NavigationRouter;

/**
 * Click handler that runs the fragment's NavigationRouter authentication check with a GoHomeAction
 * built on the fragment, then logs a Firebase event for the tap.
 */
public final class AtmallCarDetailsClickListener implements View.OnClickListener {
    public final AtTheMallFragment outer;

    public AtmallCarDetailsClickListener(AtTheMallFragment atTheMallFragment) {
        this.outer = atTheMallFragment;
    }

    @Override
    public final void onClick(View view) {
        AtTheMallFragment fragment = this.outer;
        NavigationRouter navigationRouter = fragment.navigationRouter;
        // With no router nothing navigates, but the analytics event below is still logged.
        if (navigationRouter != null) {
            navigationRouter.checkAuthentication(new GoHomeAction(fragment));
        }
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_atmall_cardetails_click", null);
    }
}
