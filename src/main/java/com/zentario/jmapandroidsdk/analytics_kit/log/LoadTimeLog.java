/*
 * Holds a start, an end and a duration, all as strings, for Gson. Nothing here derives duration
 * from start and end, so callers must set all three and keep them consistent.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

public class LoadTimeLog {

    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("duration")
    private String duration;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}
