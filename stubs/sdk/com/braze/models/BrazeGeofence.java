// Stand-in for com.braze.models.BrazeGeofence (Braze Android SDK, not on Maven Central): one
// geofence read from its JSON (id, latitude, longitude), ordered by its distance from the device
// at the last geofence refresh; whether entering and leaving it are reported and the least seconds
// between two reports of each.
package com.braze.models;

import org.json.JSONObject;

public class BrazeGeofence implements Comparable<BrazeGeofence> {
    private final JSONObject json;
    private double distanceFromGeofenceRefresh = -1;

    public BrazeGeofence(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public double getLatitude() {
        return json.optDouble("latitude");
    }

    public double getLongitude() {
        return json.optDouble("longitude");
    }

    public boolean getEnterEnabled() {
        return json.optBoolean("enter_enabled", true);
    }

    public boolean getExitEnabled() {
        return json.optBoolean("exit_enabled", true);
    }

    public int getEnterMinIntervalSeconds() {
        return json.optInt("enter_min_interval_seconds", 0);
    }

    public int getExitMinIntervalSeconds() {
        return json.optInt("exit_min_interval_seconds", 0);
    }

    public double getDistanceFromGeofenceRefresh() {
        return distanceFromGeofenceRefresh;
    }

    public void setDistanceFromGeofenceRefresh(double meters) {
        distanceFromGeofenceRefresh = meters;
    }

    public JSONObject forJsonPut() {
        return json;
    }

    @Override
    public int compareTo(BrazeGeofence other) {
        return Double.compare(distanceFromGeofenceRefresh, other.distanceFromGeofenceRefresh);
    }
}
