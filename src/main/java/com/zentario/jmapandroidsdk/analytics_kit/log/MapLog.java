/*
 * Logs analytics for one map for Gson: its id, a ShowLog, a ParsingLog and a list of tap logs. The
 * tap list starts empty and grows only through addMapTap, while show and parsing stay null until
 * they are set.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MapLog {

    @SerializedName("id")
    private int id;
    @SerializedName("show")
    private ShowLog show;
    @SerializedName("parsing")
    private ParsingLog parsing;
    /**
     * Serialised under map_taps; getMapTaps returns this list itself, so changes that callers make
     * to it land in the log.
     */
    @SerializedName("map_taps")
    private List<MapTapLog> mapTaps = new ArrayList<>();

    public void addMapTap(MapTapLog mapTap) {
        mapTaps.add(mapTap);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<MapTapLog> getMapTaps() {
        return mapTaps;
    }

    public ParsingLog getParsing() {
        return parsing;
    }

    public void setParsing(ParsingLog parsing) {
        this.parsing = parsing;
    }

    public ShowLog getShow() {
        return show;
    }

    public void setShow(ShowLog show) {
        this.show = show;
    }

}
