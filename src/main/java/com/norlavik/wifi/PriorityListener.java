package com.norlavik.wifi;

/**
 * Told that the service's global scan priority changed.
 */
public interface PriorityListener {
    void onPriorityChanged();
}
