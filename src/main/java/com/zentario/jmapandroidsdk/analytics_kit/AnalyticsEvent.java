package com.zentario.jmapandroidsdk.analytics_kit;

/**
 * AnalyticsEvent is the object that stores the event type and information. An analyticsEvent class contains a data object that
 * holds key/value pairs describing the event.
 */
public class AnalyticsEvent {

    /**
     * data must be non-null for getData to work, because the constructor does not check it.
     */
    private Data data;
    /**
     * A free string; the constants below are the only values defined here.
     */
    private String key;

    /**
     * Each constant's value is its own name, so a logged key reads the same as the constant.
     */
    public static final String JMAP_CONTROLLER_GENERATE_WAYPATH = "JMAP_CONTROLLER_GENERATE_WAYPATH";
    public static final String JMAP_CONTROLLER_MAP_SHOW = "JMAP_CONTROLLER_MAP_SHOW";

    public static final String JMAP_CORE_SERVER_REQUEST_FAILED = "JMAP_CORE_SERVER_REQUEST_FAILED";
    public static final String JMAP_CORE_SERVER_REQUEST_SUCCESS = "JMAP_CORE_SERVER_REQUEST_SUCCESS";
    public static final String JMAP_CORE_SERVER_REQUEST_START = "JMAP_CORE_SERVER_REQUEST_START";

    public static final String JMAP_ENGINE_PARSING_FAILED = "JMAP_ENGINE_PARSING_FAILED";
    public static final String JMAP_ENGINE_PARSING_SUCCESS = "JMAP_ENGINE_PARSING_SUCCESS";
    public static final String JMAP_ENGINE_PARSING_START = "JMAP_ENGINE_PARSING_START";

    public static final String JMAP_VIEW_TAP = "JMAP_VIEW_TAP";
    public static final String JMAP_VIEW_TAP_SHAPE = "JMAP_VIEW_TAP_SHAPE";
    public static final String JMAP_VIEW_TAP_ICON = "JMAP_VIEW_TAP_ICON";

    /**
     * Constructor
     * @param key   Specifies the type of event
     * @param data  Contains the data of the event
     */
    public AnalyticsEvent(String key, Data data) {
        this.key = key;
        this.data = data;
    }

    /**
     * Returns the data of key type dataType from data.
     * @param dataType  Specifies the type of data
     * @return  Returns the data of key type dataType from data.
     */
    public String getData(String dataType) {
        // Returns null both when dataType was never added and when null was stored for it.
        return data.getEventData(dataType);
    }

    /**
     * Getter for key variable which represents event type
     * @return Returns the key of an event
     */
    public String getKey() {
        return key;
    }
}
