/*
 * Keeps the latest visitor profile on the Tealium instance by assigning each non-null updated
 * profile to i_4; the previous profile argument is not used.
 */
package app.integration;

import com.tealium.collect.listeners.VisitorProfileUpdateListener;
import com.tealium.collect.visitor.VisitorProfile;
import com.tealium.library.Tealium;

public class VisitorProfileListener implements VisitorProfileUpdateListener {
    public final Tealium tealium;

    public VisitorProfileListener(Tealium tealium) {
        this.tealium = tealium;
    }

    @Override
    public void onVisitorProfileUpdated(VisitorProfile profile, VisitorProfile updatedProfile) {
        // A null update leaves the last stored profile in place.
        if (updatedProfile != null)
            tealium.i_4 = updatedProfile;
    }
}
