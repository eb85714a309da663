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

    /**
     * The map's resolutions, keyed as the server lists them; empty after parcelling.
     */
    public java.util.Map<Integer, com.norlavik.model.Tiles> getTiles() {
        return model.getTiles();
    }

    /**
     * The resolution whose pixel spans the most millimetres without exceeding wantedMmPerPixel, or
     * the finest one when every resolution is coarser. A resolution's millimetres per pixel are the
     * floor's width over the map's width in pixels. Null when the map holds no tiles (as after
     * parcelling) or has no floor width.
     */
    public Tiles getFittingResolution(double wantedMmPerPixel) {
        if (model.getFloor() == null || model.getFloor().getMmWidth() == null) {
            return null;
        }
        Tiles fitting = null;
        Tiles finest = null;
        for (com.norlavik.model.Tiles level : model.getTiles().values()) {
            if (level.getSumPixWidth() == null || level.getSumPixWidth() <= 0) {
                continue;
            }
            final Tiles tiles = new Tiles(level, model.getFloor().getMmWidth() / (double) level.getSumPixWidth());
            if (finest == null || tiles.getMmPerPixel() < finest.getMmPerPixel()) {
                finest = tiles;
            }
            if (tiles.getMmPerPixel() <= wantedMmPerPixel
                    && (fitting == null || tiles.getMmPerPixel() > fitting.getMmPerPixel())) {
                fitting = tiles;
            }
        }
        return fitting != null ? fitting : finest;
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
