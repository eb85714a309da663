package com.zentario.jmapandroidsdk.analytics_kit.log;

import i.n.d.b0.b;

/**
 * All three fields stay null until their setters run. error and loadTime are set independently of
 * each other.
 */
public class DownloadsLog {

    @b("error")
    private String error;
    @b("api_endpoint")
    private String apiEndpoint;
    @b("load_time")
    private LoadTimeLog loadTime;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getApiEndpoint() {
        return apiEndpoint;
    }

    public void setApiEndpoint(String apiEndpoint) {
        this.apiEndpoint = apiEndpoint;
    }

    public LoadTimeLog getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(LoadTimeLog loadTime) {
        this.loadTime = loadTime;
    }

}
