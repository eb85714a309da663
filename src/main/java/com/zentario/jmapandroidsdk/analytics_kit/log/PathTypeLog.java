/*
 * Pairs an integer id with a TappedLog of taps for Gson, under the keys id and tapped; the id
 * stays 0 until setId is called.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

public class PathTypeLog {

    @SerializedName("id")
    private int id;
    @SerializedName("tapped")
    private TappedLog tapped;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TappedLog getTapped() {
        return tapped;
    }

    public void setTapped(TappedLog tapped) {
        this.tapped = tapped;
    }

}
