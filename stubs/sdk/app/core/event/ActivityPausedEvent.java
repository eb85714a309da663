// Stand-in for one of the Tealium library's internal events (legacy Tealium Android library 5.x,
// copied under this name and served by no registry): an activity of the app paused.
package app.core.event;

import android.app.Activity;

public class ActivityPausedEvent {
    public final Activity activity;

    public ActivityPausedEvent(Activity activity) {
        this.activity = activity;
    }
}
