/*
 * Records analytics for one customer for Gson: an id, its download info and a list of venue logs.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerLog {

    @SerializedName("id")
    private int id;
    @SerializedName("downloads")
    private DownloadsLog downloads;
    /**
     * Stays null until the first addVenue call, so getVenues returns null, not an empty list, for
     * a customer with no venues, and Gson then leaves the venues key out by default.
     */
    @SerializedName("venues")
    private List<VenueLog> venues = null;

    public void addVenue(VenueLog venue) {
        // Creates the list lazily on the first add.
        if (this.venues == null) {
            this.venues = new ArrayList<>();
        }
        this.venues.add(venue);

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

    public List<VenueLog> getVenues() {
        return venues;
    }

}
