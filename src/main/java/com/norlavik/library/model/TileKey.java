/*
 * An immutable key for one map tile. equals and hashCode cover all five fields, so two keys built
 * separately for the same tile match in hash maps and sets. Requests and cancellations through
 * TileRequester therefore line up. The parcel carries the same five fields in constructor order.
 */
package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifies one map tile: building, floor level, tile size and the tile's row and column.
 */
public class TileKey implements Parcelable {

    private final long buildingId;
    private final int floorLevel;
    private final int tileSize;
    private final int row;
    private final int col;

    public TileKey(long buildingId, int floorLevel, int tileSize, int row, int col) {
        this.buildingId = buildingId;
        this.floorLevel = floorLevel;
        this.tileSize = tileSize;
        this.row = row;
        this.col = col;
    }

    /**
     * The tile size comes from the chosen resolution, so the same row and column at another
     * resolution gives a different key.
     */
    public TileKey(Building building, Floor floor, Tiles tiles, int row, int col) {
        this(building.getId(), floor.getLevel(), tiles.getTileSize(), row, col);
    }

    private TileKey(Parcel source) {
        // Java evaluates arguments left to right, so the reads follow writeToParcel's order: long,
        // then four ints.
        this(source.readLong(), source.readInt(), source.readInt(), source.readInt(), source.readInt());
    }

    public long getBuildingId() {
        return buildingId;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public int getTileSize() {
        return tileSize;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileKey)) {
            return false;
        }
        TileKey other = (TileKey) obj;
        // All five fields must match. Because the check uses instanceof, an instance of a subclass
        // can also match.
        return buildingId == other.buildingId && floorLevel == other.floorLevel && tileSize == other.tileSize
                && row == other.row && col == other.col;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its halves, then mixes in each int with
        // factor 31. For buildingId 1 and the rest 0, this gives 1, 31, 961, 29791 and 923521.
        int result = (int) (buildingId ^ (buildingId >>> 32));
        result = 31 * result + floorLevel;
        result = 31 * result + tileSize;
        result = 31 * result + row;
        return 31 * result + col;
    }

    @Override
    public String toString() {
        return "TileKey [building=" + buildingId + ", floorLevel=" + floorLevel + ", tileSize=" + tileSize
                + ", row=" + row + ", col=" + col + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match TileKey(Parcel): building, floor level, tile size, row, col.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(buildingId);
        dest.writeInt(floorLevel);
        dest.writeInt(tileSize);
        dest.writeInt(row);
        dest.writeInt(col);
    }

    public static final Parcelable.Creator<TileKey> CREATOR = new Parcelable.Creator<TileKey>() {
        @Override
        public TileKey createFromParcel(Parcel source) {
            return new TileKey(source);
        }

        @Override
        public TileKey[] newArray(int size) {
            return new TileKey[size];
        }
    };
}
