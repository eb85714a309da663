package app.parking.atmall;

import android.view.View;

import app.home.NavigationRouter;

/**
 * Click handler that tells the fragment's NavigationRouter to open FenlaTor, then logs a Firebase
 * analytics event for the tap.
 */
public final class AtmallFenlaTorClickListener implements View.OnClickListener {
    public final AtTheMallFragment outer;

    public AtmallFenlaTorClickListener(AtTheMallFragment atTheMallFragment) {
        this.outer = atTheMallFragment;
    }

    @Override
    public final void onClick(View view) {
        AtTheMallFragment fragment = this.outer;
        NavigationRouter navigationRouter = fragment.navigationRouter;
        // A null router skips only the navigation; the event below is logged either way.
        if (navigationRouter != null) {
            navigationRouter.navigateToFenlaTor();
        }
        fragment.getAnalyticsManager$citycenter().logFirebaseEvent("sp_atmall_fenlator_click", null);
    }
}
