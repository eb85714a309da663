package app.handlers;

import android.location.Location;

import app.core.n_2;
import app.core.o_2;
import i.g.r3.a0;

import java.util.function.Consumer;
import o.t.c.m_2;

public final class LocationUpdateConsumer implements Consumer  {

    public final o_2 owner;
    @Override
    public void accept(final Object o) {
        final o_2 locationManager = owner;
        final Location location = (Location) o;
        m_2.g(locationManager, "this$0");
        a0.d(a0.a_4, locationManager, null, null, false, new o_2.k(location), 7);
        // A null location is still logged but not forwarded. Only non-null locations are wrapped
        // in n_2 and passed on.
        if (location != null) {
            locationManager.a(new n_2(location));
        }
    }

    public LocationUpdateConsumer(final o_2 owner) {
        this.owner = owner;
    }
}
