/*
 * Parcelable wrapper around com.norlavik.model.Floor exposing id, name, description, level,
 * millimetre size and offsets, plus an optional default Map. Floors order by level descending,
 * which Building relies on when it sorts its floor list. Parceling writes eight scalar fields and
 * then the map, and the private constructor rebuilds a bare model from them in the same order.
 */
package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Floor implements Parcelable, Comparable<Floor> {

    private com.norlavik.model.Floor model;
    private Map defaultMap;

    public Map getDefaultMap() {
        return defaultMap;
    }

    public String getDescription() {
        return model.getDescription();
    }

    public long getId() {
        return model.getId();
    }

    public int getLevel() {
        return model.getLevel();
    }

    public int getMmLeftOffset() {
        return model.getMmLeftOrigin();
    }

    /**
     * Returns the model's height value.
     */
    public int getMmLenght() {
        return model.getMmHeight();
    }

    public int getMmTopOffset() {
        return model.getMmTopOrigin();
    }

    public int getMmWidth() {
        return model.getMmWidth();
    }

    public String getName() {
        return model.getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Floor [floor=").append(model)
                .append(", defaultMap=").append(defaultMap).append("]").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(model.getId());
        dest.writeString(model.getName());
        dest.writeString(model.getDescription());
        dest.writeInt(model.getLevel());
        dest.writeInt(model.getMmHeight());
        dest.writeInt(model.getMmWidth());
        dest.writeInt(model.getMmLeftOrigin());
        dest.writeInt(model.getMmTopOrigin());
        // writeParcelable accepts a null map and readParcelable then returns null, so a floor
        // without a default map round-trips as null.
        dest.writeParcelable(defaultMap, flags);
    }

    public static final Parcelable.Creator<Floor> CREATOR = new Parcelable.Creator<Floor>() {
        @Override
        public Floor createFromParcel(Parcel source) {
            return new Floor(source);
        }

        @Override
        public Floor[] newArray(int size) {
            return new Floor[size];
        }
    };

    /**
     * defaultMap stays null when the model floor has no default map.
     */
    public Floor(com.norlavik.model.Floor floor) {
        this.model = floor;
        if (floor.getDefaultMap() != null) {
            this.defaultMap = new Map(floor.getDefaultMap());
        }
    }

    @Override
    public int compareTo(Floor another) {
        return another.getLevel() - model.getLevel();
    }

    /**
     * Fields are read in writeToParcel's order; Map's class loader lets readParcelable find its
     * CREATOR.
     */
    private Floor(Parcel source) {
        this.model = new com.norlavik.model.Floor();
        model.setId(source.readLong());
        model.setName(source.readString());
        model.setDescription(source.readString());
        model.setLevel(source.readInt());
        model.setMmHeight(source.readInt());
        model.setMmWidth(source.readInt());
        model.setMmLeftOrigin(source.readInt());
        model.setMmTopOrigin(source.readInt());
        this.defaultMap = source.readParcelable(Map.class.getClassLoader());
    }
}
