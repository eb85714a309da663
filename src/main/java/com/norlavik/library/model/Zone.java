/*
 * Wraps a model zone for passing across components. The getters read the wrapped model directly.
 * Only the id, name and description go into a parcel, so a zone rebuilt from a parcel has just
 * those three fields set on a fresh model, without a floor or points.
 */
package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavik.model.ZonePoint;
import com.norlavik.shared.Coordinate;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable view over a model zone: its id, name and description.
 */
public class Zone implements Parcelable {

    private com.norlavik.model.Zone model;

    public Zone(com.norlavik.model.Zone zone) {
        this.model = zone;
    }

    private Zone(Parcel source) {
        this.model = new com.norlavik.model.Zone();
        long id = source.readLong();
        // -1 marks a missing id and turns back into null, matching writeToParcel.
        model.setId(id == -1L ? null : id);
        model.setName(source.readString());
        model.setDescription(source.readString());
    }

    public Long getId() {
        return model.getId();
    }

    public String getName() {
        return model.getName();
    }

    public String getDescription() {
        return model.getDescription();
    }

    /**
     * Reads through the model's floor and unboxes its id into a primitive long.
     */
    public long getFloorId() {
        return model.getFloor().getId();
    }

    /**
     * The zone's corners in their stored order, on the zone's floor level.
     */
    public List<Coordinate> getZonePoints() {
        final List<Coordinate> points = new ArrayList<>();
        for (ZonePoint point : model.getZonePoints()) {
            // Each point takes its map x and y, plus the floor level as the third value. A new
            // list is built on every call, so changing it does not touch the model.
            points.add(new Coordinate(point.getMapPoint().getX(), point.getMapPoint().getY(), model.getFloor().getLevel()));
        }
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match Zone(Parcel): id (-1 for none), name, description.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(model.getId() == null ? -1L : model.getId());
        dest.writeString(model.getName());
        dest.writeString(model.getDescription());
    }

    public static final Parcelable.Creator<Zone> CREATOR = new Parcelable.Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel source) {
            return new Zone(source);
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
        }
    };

    @Override
    public String toString() {
        // Shows only the id and name; the description and points are left out.
        return "Zone [id=" + model.getId() + ", name=" + model.getName() + "]";
    }
}
