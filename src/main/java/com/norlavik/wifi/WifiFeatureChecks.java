package com.norlavik.wifi;

import android.content.pm.PackageManager;

/**
 * Which radio scanners the device's hardware features allow.
 */
public final class WifiFeatureChecks {

    private WifiFeatureChecks() {
    }

    public static boolean hasLeFeature(PackageManager pm) {
        return pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean hasClassicFeature(PackageManager pm) {
        return pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    public static boolean hasWifiFeature(PackageManager pm) {
        return pm.hasSystemFeature(PackageManager.FEATURE_WIFI);
    }

    /** Bluetooth LE scanning needs the LE feature. */
    public static boolean isBluetoothScannerSupported(PackageManager pm) {
        return hasLeFeature(pm);
    }

    /** Beacon scanning uses the LE scanner as well. */
    public static boolean isBeaconScannerSupported(PackageManager pm) {
        return hasLeFeature(pm);
    }
}
