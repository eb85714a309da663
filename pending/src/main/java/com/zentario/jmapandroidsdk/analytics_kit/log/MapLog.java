package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * mapTaps starts empty and getMapTaps returns the live list. show and parsing stay null until set.
 */
public class MapLog {

    @b("id")
    private int id;
    @b("show")
    private ShowLog show;
    @b("parsing")
    private ParsingLog parsing;
    @b("map_taps")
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
