package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

/**
 * The int ids default to 0, so an unset id cannot be told apart from an id of 0. destinationName
 * stays null until set.
 */
public class FromLog {

    @b("waypoint_id")
    private int waypointId;
    @b("map_id")
    private int mapId;
    @b("destination_id")
    private int destinationId;
    @b("destination_name")
    private String destinationName;

    public int getWaypointId() {
        return waypointId;
    }

    public void setWaypointId(int waypointId) {
        this.waypointId = waypointId;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public int getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(int destinationId) {
        this.destinationId = destinationId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

}
