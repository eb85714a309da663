/*
 * Builds one identifier string from the manufacturer, device and model in Build once, when the
 * class loads; getBleId returns the same string with a ble- prefix.
 */
package com.norlavik.service;

import android.os.Build;

public class DeviceInfo {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object() {
    }.getClass().getEnclosingClass());

    public static final String deviceInfo = "android:" + Build.MANUFACTURER + "-" + Build.DEVICE + "-" + Build.MODEL;

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static String getBleId() {
        return "ble-" + getDeviceInfo();
    }
}
