/*
 * Logs showings for Gson as a count plus a list of shown_at strings.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowLog {

    @SerializedName("count")
    private int count;
    @SerializedName("shown_at")
    private List<String> shownAtList = new ArrayList<>();

    /**
     * Leaves count untouched, so callers must keep count and the list length in step through
     * setCount.
     */
    public void addShownAt(String shownAt) {
        shownAtList.add(shownAt);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getShownAtList() {
        return shownAtList;
    }

}
