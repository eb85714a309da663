/*
 * Describes one download for Gson: an error message, the API endpoint called and its LoadTimeLog
 * timing. All three start null and change only through their setters, under the keys error,
 * api_endpoint and load_time.
 */
package com.zentario.jmapandroidsdk.analytics_kit.log;

import com.google.gson.annotations.SerializedName;

public class DownloadsLog {

    @SerializedName("error")
    private String error;
    @SerializedName("api_endpoint")
    private String apiEndpoint;
    @SerializedName("load_time")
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
