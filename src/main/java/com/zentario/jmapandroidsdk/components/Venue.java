package com.zentario.jmapandroidsdk.components;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Venue extends BaseModel {
    /**
     * The Longitude and latitude for the venue.
     */
    private Coordinates coordinates;

    /**
     * The customer ID this venue belongs to.
     */
    private Integer customerId;

    /**
     * The main Map ID of type Building this venue belongs to.
     */
    private Integer mapId;

    /**
     * The venue's defined name.
     */
    private String name;

    /**
     * get/isActive() is used for this property to more accurately reflect the property on the admin (i.e. a venue is active as opposed to having a status property).
     */
    @SerializedName("status")
    private boolean active = true;

    /**
     * @return boolean Is the Venue active.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @return Coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * @return int Get Customer ID.
     */
    public int getCustomerId() {
        // customerId is an Integer, so unboxing it to int throws NullPointerException if it was
        // never set, for example when the JSON lacks it.
        return customerId;
    }

    /**
     * @return int Get Map ID.
     */
    public int getMapId() {
        // Unboxing the Integer mapId throws NullPointerException when no map ID was set.
        return mapId;
    }

    /**
     * @return String Get name of the Venue.
     */
    public String getName() {
        return name;
    }
}
