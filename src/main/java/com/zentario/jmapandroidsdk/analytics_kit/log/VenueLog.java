/*
 * Records analytics for one venue for Gson: an id, its download info and a lazily created list of
 * building logs, the level between CustomerLog and BuildingLog.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VenueLog {

    @SerializedName("id")
    private int id;
    @SerializedName("downloads")
    private DownloadsLog downloads;
    @SerializedName("buildings")
    private List<BuildingLog> buildings = null;

    public void addBuilding(BuildingLog building){

    // Creates the list on the first add, so getBuildings returns null, not an empty list, for a
    // venue with no buildings.
    if(this.buildings == null){
            this.buildings = new ArrayList<>();
        }

        this.buildings.add(building);

    }

    public List<BuildingLog> getBuildings() {
        return buildings;
    }


    public DownloadsLog getDownloads() {
        return downloads;
    }

    public void setDownloads(DownloadsLog downloads) {
        this.downloads = downloads;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
