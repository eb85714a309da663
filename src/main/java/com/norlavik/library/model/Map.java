package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavik.model.DefaultMap;

/**
 * Parcelable view over a floor's default map: its id, scale and largest tile size.
 */
public class Map implements Parcelable {

    private final DefaultMap model;

    public Map(DefaultMap map) {
        this.model = map;
    }

    private Map(Parcel source) {
        this.model = new DefaultMap();
        long id = source.readLong();
        model.setId(id == -1L ? null : id);
        double mmPerPixelBase = source.readDouble();
        model.setMmPerPixelBase(Double.isNaN(mmPerPixelBase) ? null : mmPerPixelBase);
        int maxTileSize = source.readInt();
        model.setMaxTileSize(maxTileSize == -1 ? null : maxTileSize);
    }

    public Long getId() {
        return model.getId();
    }

    public Double getMmPerPixelBase() {
        return model.getMmPerPixelBase();
    }

    public Integer getMaxTileSize() {
        return model.getMaxTileSize();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match Map(Parcel): id (-1 for none), mm per pixel (NaN for none), max tile
     * size (-1 for none).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(model.getId() == null ? -1L : model.getId());
        dest.writeDouble(model.getMmPerPixelBase() == null ? Double.NaN : model.getMmPerPixelBase());
        dest.writeInt(model.getMaxTileSize() == null ? -1 : model.getMaxTileSize());
    }

    public static final Parcelable.Creator<Map> CREATOR = new Parcelable.Creator<Map>() {
        @Override
        public Map createFromParcel(Parcel source) {
            return new Map(source);
        }

        @Override
        public Map[] newArray(int size) {
            return new Map[size];
        }
    };

    @Override
    public String toString() {
        return "Map [" + model + "]";
    }
}
