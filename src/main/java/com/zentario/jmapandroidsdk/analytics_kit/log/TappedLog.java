package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers TapLog entries under the key taps, with total_count counting them.
 */
public class TappedLog {

    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("taps")
    private List<TapLog> taps = new ArrayList<>();

    public void addTap(TapLog tapLog) {
        taps.add(tapLog);
        // Counts once per addTap, so after two calls total_count is 2. Adding to the list returned
        // by getTaps directly leaves the count behind.
        totalCount++;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<TapLog> getTaps() {
        return taps;
    }

}
