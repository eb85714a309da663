/*
 * Wraps a native data provider opened from a path string. Its fetch calls return building, floor,
 * map, network, tile, wall and zone data, and each call passes the stored handle to native code.
 * Vector results are wrapped with the ownership flag true. Building and map data are wrapped with
 * the flag false, or come back as null when the native side returns a zero address. delete frees
 * the provider once, when it is owned, and then zeroes the handle.
 */
package com.norlavik.locator;

public class SQLiteDataProvider {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public SQLiteDataProvider(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(SQLiteDataProvider provider) {
    return provider == null ? 0L : provider.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        indoorslocatorJNI.delete_SQLiteDataProvider(this.cPtr);
      }

      this.cPtr = 0L;
    }

  }

  public boolean equals(Object other) {
    return other instanceof SQLiteDataProvider && ((SQLiteDataProvider)other).cPtr == this.cPtr;
  }

  public IBuilding fetchBuilding() {
    long ptr = indoorslocatorJNI.SQLiteDataProvider_fetchBuilding(this.cPtr, this);
    // A zero address yields null. Otherwise the wrapper gets ownership flag false, the same flag
    // that makes delete here skip freeing.
    return ptr == 0L ? null : new IBuilding(ptr, false);
  }

  public CppVectorOfIMapPoints fetchEdgePoints(long id) {
    return new CppVectorOfIMapPoints(indoorslocatorJNI.SQLiteDataProvider_fetchEdgePoints(this.cPtr, this, id), true);
  }

  public CppVectorOfIntIFloorPairs fetchFloors() {
    return new CppVectorOfIntIFloorPairs(indoorslocatorJNI.SQLiteDataProvider_fetchFloors(this.cPtr, this), true);
  }

  public IMapData fetchMapData(long id) {
    long ptr = indoorslocatorJNI.SQLiteDataProvider_fetchMapData(this.cPtr, this, id);
    return ptr == 0L ? null : new IMapData(ptr, false);
  }

  public String fetchMetadata(String key) {
    return indoorslocatorJNI.SQLiteDataProvider_fetchMetadata(this.cPtr, this, key);
  }

  public SWIGTYPE_p_std__vectorT_indoors__INetwork_p_t fetchNetwork() {
    return new SWIGTYPE_p_std__vectorT_indoors__INetwork_p_t(indoorslocatorJNI.SQLiteDataProvider_fetchNetwork(this.cPtr, this), true);
  }

  public SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t fetchNetworkLocation(long id) {
    return new SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t(indoorslocatorJNI.SQLiteDataProvider_fetchNetworkLocation(this.cPtr, this, id), true);
  }

  public SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t fetchNetworkMetadata(long id) {
    return new SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t(indoorslocatorJNI.SQLiteDataProvider_fetchNetworkMetadata(this.cPtr, this, id), true);
  }

  public CppVectorOfITiles fetchTiles(long id) {
    return new CppVectorOfITiles(indoorslocatorJNI.SQLiteDataProvider_fetchTiles(this.cPtr, this, id), true);
  }

  /**
   * Unlike the other fetches that take an id, this one takes an int id.
   */
  public CppVectorOfIWalls fetchWalls(int id) {
    return new CppVectorOfIWalls(indoorslocatorJNI.SQLiteDataProvider_fetchWalls(this.cPtr, this, id), true);
  }

  public CppVectorOfIMapPoints fetchZonePoints(long id) {
    return new CppVectorOfIMapPoints(indoorslocatorJNI.SQLiteDataProvider_fetchZonePoints(this.cPtr, this, id), true);
  }

  public CppVectorOfIZones fetchZonesWithFloorLevels(long id) {
    return new CppVectorOfIZones(indoorslocatorJNI.SQLiteDataProvider_fetchZonesWithFloorLevels(this.cPtr, this, id), true);
  }

  public void finalize() {
    this.delete();
  }

  public int hashCode() {
    // The cast to int keeps only the low 32 bits of the handle, so different handles can share a
    // hash. equals still compares the full value.
    return (int)this.cPtr;
  }

  /**
   * The provider created from this path is owned by the wrapper, so delete or finalization frees
   * it.
   */
  public SQLiteDataProvider(String path) {
    this(indoorslocatorJNI.new_SQLiteDataProvider(path), true);
  }
}
