/*
 * Parcelable wrapper around a com.norlavik.model.Building that exposes its descriptive fields, a
 * proximity flag and a list of Floor wrappers sorted by Floor.compareTo. The model-based
 * constructor wraps each model floor. The parcel path rebuilds a fresh model from the id, name,
 * description, origin, rotation, proximity and the typed floor list. Only the fields written in
 * writeToParcel survive a trip through a Parcel.
 */
package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class Building implements Parcelable {

    private com.norlavik.model.Building model;
    private ArrayList<Floor> floors;
    private boolean proximity;

    public String getDescription() {
        return model.getDescription();
    }

    /**
     * Linear scan returning the first floor with that id, or null when none matches.
     */
    public Floor getFloorById(long id) {
        for (Floor floor : getFloors()) {
            if (floor.getId() == id)
                return floor;
        }
        return null;
    }

    /**
     * The parameter is compared with each floor's level, not its id; null when no floor has that
     * level.
     */
    public Floor getFloorByLevel(int id) {
        for (Floor floor : getFloors()) {
            if (floor.getLevel() == id)
                return floor;
        }
        return null;
    }

    /**
     * Returns the internal list itself, so changes to it change this building.
     */
    public ArrayList<Floor> getFloors() {
        return floors;
    }

    public long getId() {
        return model.getId();
    }

    public double getLatOrigin() {
        return model.getLatOrigin();
    }

    public double getLonOrigin() {
        return model.getLonOrigin();
    }

    public String getName() {
        return model.getName();
    }

    public float getRotation() {
        return model.getRotation();
    }

    public boolean isProximity() {
        return proximity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Building [building=").append(model)
                .append(", floors=").append(floors).append("]").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each boxed number, which lets the reading side cast
        // readValue results back to Double, Float and Boolean.
        dest.writeLong(model.getId());
        dest.writeString(model.getName());
        dest.writeString(model.getDescription());
        dest.writeValue(model.getLatOrigin());
        dest.writeValue(model.getLonOrigin());
        dest.writeValue(model.getRotation());
        dest.writeValue(proximity);
        dest.writeTypedList(floors);
    }

    public static final Parcelable.Creator<Building> CREATOR = new Parcelable.Creator<Building>() {

        @Override
        public Building createFromParcel(Parcel source) {
            return new Building(source);
        }

        @Override
        public Building[] newArray(int size) {
            return new Building[size];
        }
    };

    public Building(com.norlavik.model.Building building) {
        this(building, false);
    }

    public Building(com.norlavik.model.Building building, boolean proximity) {
        this.model = building;
        this.proximity = proximity;
        floors = new ArrayList<>();
        // A null floor map leaves an empty list. The sort puts the highest level first, so levels
        // 0, 2 and -1 end up in the order 2, 0, -1.
        if (building.getFloors() != null) {
            for (com.norlavik.model.Floor floor : building.getFloors().values()) {
                floors.add(new Floor(floor));
            }
            Collections.sort(floors);
        }
    }

    private Building(Parcel in) {
        model = new com.norlavik.model.Building();
        model.setId(in.readLong());
        model.setName(in.readString());
        model.setDescription(in.readString());
        model.setLatOrigin((Double) in.readValue(Double.class.getClassLoader()));
        model.setLonOrigin((Double) in.readValue(Double.class.getClassLoader()));
        model.setRotation((Float) in.readValue(Float.class.getClassLoader()));
        // Unboxed directly; writeToParcel always writes proximity from a primitive boolean, so the
        // value read is never null.
        proximity = (boolean) in.readValue(Boolean.class.getClassLoader());
        floors = new ArrayList<>();
        in.readTypedList(floors, Floor.CREATOR);
    }
}
