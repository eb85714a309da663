package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

public class IconLog {

    /**
     * Stays null until setTapped, so a TappedLog must be set before taps can be added.
     */
    @b("tapped")
    private TappedLog tapped;
    @b("type")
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
