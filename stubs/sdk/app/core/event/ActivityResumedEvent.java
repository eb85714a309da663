// Stand-in for one of the Tealium library's internal events (legacy Tealium Android library 5.x,
// copied under this name and served by no registry): an activity of the app resumed.
package app.core.event;

import android.app.Activity;

public class ActivityResumedEvent {
    public final Activity activity;

    public ActivityResumedEvent(Activity activity) {
        this.activity = activity;
    }
}
