/*
 * Keeps one shared instance that turns the device's year class into an image quality factor: init
 * measures the year, then setImageQualityFactors picks one of three tiers.
 */
package com.zentario.jmapandroidsdk.jcore;

import android.content.Context;

import com.facebook.device.yearclass.YearClass;

public class JMemoryManager {
    private static final JMemoryManager ourInstance = new JMemoryManager();

    private int qualityFactor = 1;
    /**
     * Until init runs, this default selects the top tier.
     */
    private int year = 2013;

    public static JMemoryManager getInstance() {
        return ourInstance;
    }

    private JMemoryManager() {
    }

    public int getQualityFactor() {
        return qualityFactor;
    }

    public void init(Context context) {
        // Compute the device year once and cache it
        year = YearClass.get(context);

        setImageQualityFactors(1, 1, 5);
    }

    /**
     * Each tier value is clamped to 1..10: with init's (1, 1, 5), year 2009 gives 5, year 2012
     * gives 1, and an apiMax of 15 would give 10.
     */
    public void setImageQualityFactors(int apiMax, int apiMid, int apiMin) {
        if (year >= 2013) {
            qualityFactor = Math.max(1, Math.min(10, apiMax));
        } else if (year > 2010) {
            qualityFactor = Math.max(1, Math.min(10, apiMid));
        } else {
            qualityFactor = Math.max(1, Math.min(10, apiMin));
        }
    }
}
