/*
 * Describes the end point of a generated path for Gson: waypoint id, map id, destination id and
 * destination name under snake_case keys. It mirrors FromLog field for field, and GeneratedLog
 * stores one under the key to.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

public class ToLog{

    /**
     * The int ids stay 0 when never set, and Gson writes them as 0 rather than leaving them out.
     */
    @SerializedName("waypoint_id")
    private int waypointId;
    @SerializedName("map_id")
    private int mapId;
    @SerializedName("destination_id")
    private int destinationId;
    @SerializedName("destination_name")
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
