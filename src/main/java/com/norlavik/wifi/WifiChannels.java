package com.norlavik.wifi;

/**
 * Wi-Fi channel numbers from centre frequencies (MHz).
 */
public final class WifiChannels {

    private WifiChannels() {
    }

    /**
     * 2.4 GHz: 2412 -> 1 ... 2472 -> 13, 2484 -> 14; 5 GHz: (f - 5000) / 5; 6 GHz: (f - 5950) / 5.
     * Returns 0 for an unknown frequency.
     */
    public static int frequencyToChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 4910 && frequency <= 4980) {
            return (frequency - 4000) / 5;
        } else if (frequency >= 4910 && frequency <= 5895) {
            return (frequency - 5000) / 5;
        } else if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        return 0;
    }
}
