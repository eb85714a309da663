/*
 * Records taps on one item for Gson: an id, a waypoint id, a count and a list of logged times,
 * each under a snake_case key.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TapLog {

    @SerializedName("waypoint_id")
    private int waypointId;
    @SerializedName("count")
    private int count;
    @SerializedName("time_logged")
    private List<String> timeLogged = new ArrayList<>();
    @SerializedName("id")
    private int id;

    /**
     * Appends a time without changing count, unlike TappedLog.addTap. After three calls the list
     * has 3 entries, but count is still 0 unless setCount was used.
     */
    public void addTimeLogged(String time) {
        timeLogged.add(time);
    }

    public int getWaypointId() {
        return waypointId;
    }

    public void setWaypointId(int waypointId) {
        this.waypointId = waypointId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getTimeLogged() {
        return timeLogged;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
