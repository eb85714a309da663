package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

import java.util.ArrayList;
import java.util.List;

public class CustomerLog {

    @b("id")
    private int id;
    @b("downloads")
    private DownloadsLog downloads;
    @b("venues")
    private List<VenueLog> venues = null;

    public void addVenue(VenueLog venue) {
        // The list is created on first use.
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
