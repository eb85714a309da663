package app.ride.book;

import android.view.View;

import com.landerel.maf.screens.brimevio.bookaride.Ride;

import o.t.c.m_2;

/**
 * Reports a click on one ride to the adapter's listener; the clicked view is ignored.
 */
public final class RideClickListener implements View.OnClickListener {
    public final Ride item;
    public final RideAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RideAdapter rideAdapter = this.owner;
        Ride ride = this.item;
        m_2.g(rideAdapter, "this$0");
        m_2.g(ride, "$item");
        // listener is read at click time, not when this object is built.
        rideAdapter.listener.onRideClicked(ride);
    }

    public RideClickListener(RideAdapter rideAdapter, Ride ride) {
        this.owner = rideAdapter;
        this.item = ride;
    }
}
