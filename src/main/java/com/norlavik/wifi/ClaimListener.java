package com.norlavik.wifi;

/**
 * Told of the scan priority the wifi service settled on.
 */
public interface ClaimListener {
    void onPriorityChanged(ScanPriority priority);
}
