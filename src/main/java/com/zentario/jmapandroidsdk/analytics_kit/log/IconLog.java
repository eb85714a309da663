/*
 * Logs taps on one icon type for Gson: a type string and a TappedLog that keeps the tap list and
 * its running count.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

public class IconLog {

    @SerializedName("tapped")
    private TappedLog tapped;
    @SerializedName("type")
    private String type;

    public TappedLog getTapped() {
        return tapped;
    }

    public void setTapped(TappedLog tapped) {
        this.tapped = tapped;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
