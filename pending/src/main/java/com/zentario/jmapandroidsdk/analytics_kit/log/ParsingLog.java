package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

/**
 * error and loadTime are set independently, so either or both may stay null.
 */
public class ParsingLog {

    @b("load_time")
    private LoadTimeLog loadTime;
    @b("error")
    private String error;

    public LoadTimeLog getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(LoadTimeLog loadTime) {
        this.loadTime = loadTime;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
