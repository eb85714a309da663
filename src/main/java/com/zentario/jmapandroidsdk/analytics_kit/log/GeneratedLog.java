/*
 * Logs one generated path for Gson: the from and to endpoints, a floor count, an accessibility
 * value and a list of path segments. The segment list starts empty and grows only through
 * addGeneratedPath, while getGeneratedPath returns the list itself, not a copy.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeneratedLog {

    @SerializedName("to")
    private ToLog to;
    @SerializedName("from")
    private FromLog from;
    @SerializedName("floor_count")
    private int floorCount;
    @SerializedName("accessibility")
    private int accessibility;
    /**
     * Resolves to the GeneratedPathLog in this same log package, since no import names the
     * analytics_kit class of that name.
     */
    @SerializedName("generated_path")
    private List<GeneratedPathLog> generatedPath = new ArrayList<>();

    public ToLog getTo() {
        return to;
    }

    public void setTo(ToLog to) {
        this.to = to;
    }

    public FromLog getFrom() {
        return from;
    }

    public void setFrom(FromLog from) {
        this.from = from;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public int getAccessibility() {
        return accessibility;
    }

    public void setAccessibility(int accessibility) {
        this.accessibility = accessibility;
    }

    public void addGeneratedPath(GeneratedPathLog pathLog) {
        generatedPath.add(pathLog);
    }
    public List<GeneratedPathLog> getGeneratedPath() {
        return generatedPath;
    }

}
