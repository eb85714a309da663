package com.norlavik.location;

import android.content.Context;

import com.norlavik.locator.ILocationProvider;

/**
 * Android GPS/network location source handed to the positioning engine. The engine is native and
 * missing here, so this provider only keeps its context until stopped.
 */
public class AndroidLocationProvider extends ILocationProvider {
    private Context context;

    public AndroidLocationProvider(Context context) {
        super();
        this.context = context;
    }

    public void stop() {
        context = null;
    }
}
