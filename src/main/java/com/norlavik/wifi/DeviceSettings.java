/*
 * Reads the global airplane-mode setting, treating any non-zero value as on and a missing setting
 * as off.
 */
package com.norlavik.wifi;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads device settings that affect scanning.
 */
public final class DeviceSettings {

    private DeviceSettings() {
    }

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
