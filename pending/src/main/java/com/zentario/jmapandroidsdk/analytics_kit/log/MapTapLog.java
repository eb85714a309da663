package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

public class MapTapLog {

    /**
     * Free-form strings; nothing here checks or parses their format.
     */
    @b("coordinates")
    private String coordinates;
    @b("time_logged")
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
