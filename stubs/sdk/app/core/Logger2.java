// Stand-in for the legacy Tealium library's logger (5.x, copied under this name and served by no
// registry): level is the least Android log priority written (Log.VERBOSE..Log.ASSERT), context
// resolves the message resources; info writes a formatted string resource to logcat.
package app.core;

import android.content.Context;
import android.util.Log;

import java.util.EventListener;

public class Logger2 implements EventListener {
    public int level = Log.INFO;
    public Context context;

    public boolean isInfoEnabled() {
        return level <= Log.INFO;
    }

    public void info(int resId, Object... args) {
        if (isInfoEnabled()) Log.i("Tealium-5.8.0", context.getString(resId, args));
    }
}
