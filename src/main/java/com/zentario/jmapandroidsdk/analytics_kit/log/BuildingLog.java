/*
 * Collects analytics for one building as a Gson-serialised node: its id, download info, wayfinding
 * info and lists of icon, map and shape logs. The three lists start empty and grow only through
 * the add methods, since they have no setters; their getters return the lists themselves, so
 * callers that add to them change this log directly.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BuildingLog {

    @SerializedName("id")
    private int id;
    @SerializedName("downloads")
    private DownloadsLog downloads;
    /**
     * Created eagerly, unlike the lazily built venue and building lists elsewhere, so for an
     * instance made with new, getIcons never returns null.
     */
    @SerializedName("icons")
    private List<IconLog> icons = new ArrayList<>();
    @SerializedName("maps")
    private List<MapLog> maps = new ArrayList<>();
    @SerializedName("shapes")
    private List<ShapeLog> shapes = new ArrayList<>();
    @SerializedName("wayfindings")
    private WayfindingLog wayfindings;

    public void addIcon(IconLog icon) {
        icons.add(icon);
    }

    public void addMap(MapLog map) {
        maps.add(map);
    }

    public void addShape(ShapeLog shape) {
        this.shapes.add(shape);
    }

    public DownloadsLog getDownloads() {
        return downloads;
    }

    public void setDownloads(DownloadsLog downloads) {
        this.downloads = downloads;
    }

    public List<IconLog> getIcons() {
        return icons;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<MapLog> getMaps() {
        return maps;
    }

    public List<ShapeLog> getShapes() {
        return shapes;
    }

    public WayfindingLog getWayfindings() {
        return wayfindings;
    }

    public void setWayfindings(WayfindingLog wayfindings) {
        this.wayfindings = wayfindings;
    }

}
