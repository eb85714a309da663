package com.norlavik.sensor;

import android.content.Context;

import com.norlavik.locator.ISensorProvider;

/**
 * Android sensor source handed to the positioning engine. The engine is native and missing here,
 * so this provider only keeps its context until released.
 */
public class SensorProvider extends ISensorProvider {
    private Context context;

    public SensorProvider(Context context) {
        super();
        this.context = context;
    }

    public void release() {
        context = null;
    }
}
