/*
 * Consumer that logs every location it receives, including null. It forwards each non-null
 * location to the owner's a method, wrapped in a new n_2.
 */
package app.handlers;

import android.location.Location;

import app.core.n_2;
import app.core.o_2;
import com.braze.support.BrazeLogger;

import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateConsumer implements Consumer  {

    public final o_2 owner;
    @Override
    public void accept(final Object o) {
        final o_2 locationManager = owner;
        final Location location = (Location) o;
        Intrinsics.checkNotNullParameter(locationManager, "this$0");
        BrazeLogger.brazelog(locationManager, null, null, new o_2.k(location));
        // A null location is logged but not forwarded, so the owner never receives an n_2 built
        // from null.
        if (location != null) {
            locationManager.a(new n_2(location));
        }
    }

    public LocationUpdateConsumer(final o_2 owner) {
        this.owner = owner;
    }
}
