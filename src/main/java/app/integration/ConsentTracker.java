/*
 * Consent manager callback that sends the given category and data map as a Tealium event on the
 * named instance.
 */
package app.integration;

import com.tealium.library.ConsentManager;
import com.tealium.library.Tealium;

import java.util.Map;

public final class ConsentTracker implements ConsentManager.c_2 {
    public final String instanceName;

    public ConsentTracker(String instanceName) {
        this.instanceName = instanceName;
    }

    @Override
    public boolean a(String category, Map<String, ?> data) {
        // The instance is looked up on every call; when none is registered under the name, nothing
        // is tracked and false is returned.
        Tealium instance = Tealium.getInstance(instanceName);
        if (instance == null)
            return false;
        instance.trackEvent(category, data);
        return true;
    }
}
