package com.zentario.jmapandroidsdk.components;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class Waypoint extends BaseModel implements Parcelable {
    /**
     * Waypoint associations for POI's. A POI has an entrance Waypoint used for path drawing
     * from another POI.
     */
    private Associations associations;

    /**
     * The latitude and longitude for the Waypoint.
     */
    private Float[] coordinates;

    /**
     * The map ID to which this Waypoint is associated for.
     */
    private Integer mapId;

    /**
     * Unit number of the Waypoint.
     */
    private String unitNumber;

    /**
     * Constructor used when restoring a Waypoint from a Parcel.
     */
    public Waypoint(Parcel parcel) {
        // Reads must follow the order of writeToParcel.
        id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        externalId = parcel.readString();
        associations = (Associations) parcel.readSerializable();
        coordinates = (Float[]) parcel.readSerializable();
        mapId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        unitNumber = parcel.readString();
    }

    /**
     * @return Associations or null if there isn't any associations.
     */
    public Associations getAssociations() {
        return associations;
    }

    /**
     * @return Coordinates for the waypoint.
     */
    public Float[] getCoordinates() {
        return coordinates;
    }

    /**
     * @return int Get Map ID that is associated with this waypoint.
     */
    public int getMapId() {
        //Default to -1 for waypoints that aren't associated with any maps.
        return mapId != null ? mapId : (this.mapId = -1);
    }

    /**
     * @return String Get the unit number.
     */
    public String getUnitNumber() {
        return unitNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must write fields in the same order the Parcel constructor reads them. Anything not
        // written here is lost when the Waypoint is parcelled.
        parcel.writeValue(id);
        parcel.writeString(externalId);
        parcel.writeSerializable(associations);
        parcel.writeSerializable(coordinates);
        parcel.writeValue(mapId);
        parcel.writeString(unitNumber);
    }

    public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel in) {
            return new Waypoint(in);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };
}
