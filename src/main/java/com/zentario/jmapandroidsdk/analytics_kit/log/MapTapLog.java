/*
 * Records one tap on a map for Gson, with its coordinates and its logging time both kept as
 * preformatted strings under snake_case keys.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

public class MapTapLog {

    @SerializedName("coordinates")
    private String coordinates;
    @SerializedName("time_logged")
    private String timeLogged;

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getTimeLogged() {
        return timeLogged;
    }

    public void setTimeLogged(String timeLogged) {
        this.timeLogged = timeLogged;
    }

}
