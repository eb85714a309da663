package com.zentario.jmapandroidsdk.analytics_kit;

import java.util.HashMap;

/**
 * Data object will contain analytics data of a certain event. eventData is the map holding pairs of data type keys
 * and the data for those keys.
 */
public class Data {
    /**
     * HashMap accepts null keys and values and is not synchronized.
     */
    private HashMap<String, String> eventData;

    /**
     * Constructor
     */
    public Data() {
        eventData = new HashMap<>();
    }

    /**
     * Appends the pair dataType and data to the map eventData.
     * @param dataType   The type of data for a specific event.
     * @param data  The data for a specific event of dataType.
     */
    public void addEventData(String dataType, String data) {
        // Adding an existing dataType replaces its earlier value.
        eventData.put(dataType, data);
    }

    /**
     * Looks up the data stored for a key in eventData.
     * @return returns the data of key type dataType from an event.
     */
    public String getEventData(String dataType) {
        // Returns null both for an absent key and for a stored null.
        return eventData.get(dataType);
    }
}
