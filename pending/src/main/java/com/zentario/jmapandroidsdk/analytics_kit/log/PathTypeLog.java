package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

/**
 * id defaults to 0, and tapped stays null until setTapped.
 */
public class PathTypeLog {

    @b("id")
    private int id;
    @b("tapped")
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
