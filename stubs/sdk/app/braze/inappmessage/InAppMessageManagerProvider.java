// Stand-in for the messaging SDK's (Braze) in-app message manager (BrazeInAppMessageManager, not on
// Maven Central), copied under this name: subscribes once to in-app message events and keeps the
// activity in the foreground that messages would show in; it shows none.
package app.braze.inappmessage;

import android.app.Activity;
import android.content.Context;

public class InAppMessageManagerProvider {
    private static final InAppMessageManagerProvider INSTANCE = new InAppMessageManagerProvider();

    public boolean subscribed;
    public Activity activity;

    public static InAppMessageManagerProvider getInstance() {
        return INSTANCE;
    }

    public void ensureSubscribedToInAppMessageEvents(Context context) {
        subscribed = true;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
