// Stand-in for the Tealium Kotlin SDK's internal activity listener (copied into the first commit
// under this package and served by no registry): told when an activity resumes, pauses or stops.
package app.json2.routing;

import android.app.Activity;

public interface ActivityEventHandler {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void handleActivityStopped(Activity activity, boolean isChangingConfiguration);
}
