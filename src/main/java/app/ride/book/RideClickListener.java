/*
 * Forwards a click on one ride row to the adapter's listener with the Ride bound when this
 * listener was created, so each row needs its own instance.
 */
package app.ride.book;

import android.view.View;

import com.landerel.maf.screens.brimevio.bookaride.Ride;

import kotlin.jvm.internal.Intrinsics;

public final class RideClickListener implements View.OnClickListener {
    public final Ride item;
    public final RideAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RideAdapter rideAdapter = this.owner;
        Ride ride = this.item;
        Intrinsics.checkNotNullParameter(rideAdapter, "this$0");
        Intrinsics.checkNotNullParameter(ride, "$item");
        // The adapter's listener is read at click time, so a listener replaced on the adapter
        // after binding still receives the click.
        rideAdapter.listener.onRideSelected(ride);
    }

    public RideClickListener(RideAdapter rideAdapter, Ride ride) {
        this.owner = rideAdapter;
        this.item = ride;
    }
}
