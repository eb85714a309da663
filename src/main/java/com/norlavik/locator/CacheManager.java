/*
 * Wraps a native cache manager so Java code can list, download and look up buildings and their
 * tiles. Each method forwards to a native function in indoorslocatorJNI, passing the stored
 * pointer together with this wrapper. The pointer is set by a constructor and zeroed by delete,
 * which frees the native object only when this wrapper owns it; finalize calls delete as a
 * fallback. Loading and refreshing come in forms that return a CacheManagerStatus directly and in
 * async forms that return a CppFutureOfCacheManagerStatus. BuildingInfo wraps one native building
 * record through the same bridge.
 */
package com.norlavik.locator;

public class CacheManager extends ICacheManager {
    /**
     * Address of the native CacheManager as this class uses it. It is kept apart from the
     * converted address handed to the superclass and is zero once delete has run.
     */
    private transient long nativePtr;

    /**
     * Adopts an existing native object. The superclass receives the pointer after the native
     * upcast conversion, while this class keeps the unconverted one for its own calls. memoryOwn
     * decides whether delete frees the object.
     */
    public CacheManager(long ptr, boolean memoryOwn) {
        super(indoorslocatorJNI.CacheManager_SWIGUpcast(ptr), memoryOwn);
        nativePtr = ptr;
    }

    /**
     * Returns 0 for a null argument, so a native call receives a zero pointer instead of the Java
     * side throwing.
     */
    public static long getCPtr(CacheManager obj) {
        return obj == null ? 0 : obj.nativePtr;
    }

    /**
     * Creates a new native manager from the network manager's pointer and the cache folder path.
     * Passing true makes this wrapper the owner, so delete frees it.
     */
    public CacheManager(NetworkManager network, String cacheFolder) {
        this(indoorslocatorJNI.new_CacheManager(NetworkManager.getCPtr(network), network, cacheFolder), true);
    }

    @Override
    public synchronized void delete() {
        // The inherited ownership flag is cleared before the native free and the pointer is zeroed
        // afterwards. A second call, such as the one from finalize after an explicit delete, then
        // finds zero and frees nothing.
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_CacheManager(nativePtr);
            }
            nativePtr = 0;
        }
        // The superclass delete runs even when this class had nothing to free.
        super.delete();
    }

    /**
     * Equality is by native address, not by field values. Two wrappers around the same native
     * object are equal; two objects with equal contents at different addresses are not.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof CacheManager) {
            equal = ((CacheManager) obj).nativePtr == nativePtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the address, which stays consistent with equals. For example,
        // an address of 0x100000010 hashes to 16.
        return (int) nativePtr;
    }

    /**
     * Reads the native string constant on every call; no copy is held in Java.
     */
    public static String getKPhaseDownloadingDb() {
        return indoorslocatorJNI.CacheManager_kPhaseDownloadingDb_get();
    }

    public static String getKPhaseDownloadingTiles() {
        return indoorslocatorJNI.CacheManager_kPhaseDownloadingTiles_get();
    }

    /**
     * Wraps one native building record. Each getter and setter reads or writes the native field
     * directly, so no Java-side copy can fall out of step. delete frees the record only while
     * swigCMemOwn is true.
     */
    public static class BuildingInfo {
        private transient long nativePtr;
        /**
         * True when delete must free the native record. It is cleared before the free, so the free
         * happens at most once.
         */
        public transient boolean swigCMemOwn;

        public BuildingInfo(long ptr, boolean memoryOwn) {
            swigCMemOwn = memoryOwn;
            nativePtr = ptr;
        }

        public static long getCPtr(BuildingInfo obj) {
            return obj == null ? 0 : obj.nativePtr;
        }

        public synchronized void delete() {
            if (nativePtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    indoorslocatorJNI.delete_CacheManager_BuildingInfo(nativePtr);
                }
                // The pointer is zeroed even for a record this wrapper does not own, so later
                // getters and setters pass a zero pointer.
                nativePtr = 0;
            }
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof BuildingInfo) {
                equal = ((BuildingInfo) obj).nativePtr == nativePtr;
            }
            return equal;
        }

        /**
         * Runs at garbage collection and frees an owned record that was never deleted explicitly.
         */
        @Override
        public void finalize() {
            delete();
        }

        @Override
        public int hashCode() {
            // Uses the low 32 bits of the address, matching the address-based equals above.
            return (int) nativePtr;
        }

        public void setDescription(String description) {
            indoorslocatorJNI.CacheManager_BuildingInfo_description_set(nativePtr, this, description);
        }

        public String getDescription() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_description_get(nativePtr, this);
        }

        public void setIs_cached(boolean is_cached) {
            indoorslocatorJNI.CacheManager_BuildingInfo_is_cached_set(nativePtr, this, is_cached);
        }

        public boolean getIs_cached() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_is_cached_get(nativePtr, this);
        }

        public void setIs_online(boolean is_online) {
            indoorslocatorJNI.CacheManager_BuildingInfo_is_online_set(nativePtr, this, is_online);
        }

        public boolean getIs_online() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_is_online_get(nativePtr, this);
        }

        public void setLatitude(double latitude) {
            indoorslocatorJNI.CacheManager_BuildingInfo_latitude_set(nativePtr, this, latitude);
        }

        public double getLatitude() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_latitude_get(nativePtr, this);
        }

        public void setLongitude(double longitude) {
            indoorslocatorJNI.CacheManager_BuildingInfo_longitude_set(nativePtr, this, longitude);
        }

        public double getLongitude() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_longitude_get(nativePtr, this);
        }

        public void setName(String name) {
            indoorslocatorJNI.CacheManager_BuildingInfo_name_set(nativePtr, this, name);
        }

        public String getName() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_name_get(nativePtr, this);
        }

        public void setRotation(double rotation) {
            indoorslocatorJNI.CacheManager_BuildingInfo_rotation_set(nativePtr, this, rotation);
        }

        public double getRotation() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_rotation_get(nativePtr, this);
        }

        public void setBuilding_id(long building_id) {
            indoorslocatorJNI.CacheManager_BuildingInfo_building_id_set(nativePtr, this, building_id);
        }

        public long getBuilding_id() {
            return indoorslocatorJNI.CacheManager_BuildingInfo_building_id_get(nativePtr, this);
        }

        /**
         * Allocates a fresh native record and marks this wrapper as its owner.
         */
        public BuildingInfo() {
            this(indoorslocatorJNI.new_CacheManager_BuildingInfo(), true);
        }
    }

    /**
     * Garbage-collection fallback that frees the native manager if delete was never called.
     */
    @Override
    public void finalize() {
        delete();
    }

    /**
     * Passes both the input manager's pointer and the object itself; a null input becomes a zero
     * pointer.
     */
    @Override
    public void initialize(InputManager input) {
        indoorslocatorJNI.CacheManager_initialize(nativePtr, this, InputManager.getCPtr(input), input);
    }

    public void refreshCache() {
        indoorslocatorJNI.CacheManager_refreshCache(nativePtr, this);
    }

    /**
     * Maps the native int to CacheManagerStatus. An int with no matching constant makes swigToEnum
     * throw IllegalArgumentException.
     */
    public CacheManagerStatus refreshBuildings() {
        return CacheManagerStatus.swigToEnum(indoorslocatorJNI.CacheManager_refreshBuildings(nativePtr, this));
    }

    /**
     * The ids array goes straight to the native call. The returned future wrapper owns its native
     * object, so that object is freed when the wrapper is deleted or collected.
     */
    public CppFutureOfCacheManagerStatus refreshBuildingsAsync(long[] ids) {
        return new CppFutureOfCacheManagerStatus(indoorslocatorJNI.CacheManager_refreshBuildingsAsync(nativePtr, this, ids), true);
    }

    /**
     * The returned vector wrapper is marked as owning the native list.
     */
    public CppVectorOfBuildingInfo listBuildings() {
        return new CppVectorOfBuildingInfo(indoorslocatorJNI.CacheManager_listBuildings(nativePtr, this), true);
    }

    /**
     * getVectorDesc is forwarded unchanged, and the result is mapped as in refreshBuildings.
     */
    @Override
    public CacheManagerStatus loadBuilding(long id, boolean getVectorDesc) {
        return CacheManagerStatus.swigToEnum(indoorslocatorJNI.CacheManager_loadBuilding(nativePtr, this, id, getVectorDesc));
    }

    /**
     * Uses the same ownership rule as refreshBuildingsAsync; floorIds is passed with the building
     * id.
     */
    public CppFutureOfCacheManagerStatus loadBuildingAsync(long id, long[] floorIds) {
        return new CppFutureOfCacheManagerStatus(indoorslocatorJNI.CacheManager_loadBuildingAsync(nativePtr, this, id, floorIds), true);
    }

    /**
     * downloadAll is forwarded unchanged, and the status is mapped as in refreshBuildings.
     */
    public CacheManagerStatus loadTiles(long id, boolean downloadAll) {
        return CacheManagerStatus.swigToEnum(indoorslocatorJNI.CacheManager_loadTiles(nativePtr, this, id, downloadAll));
    }

    public CppFutureOfCacheManagerStatus loadTilesAsync(long id, long[] floorIds) {
        return new CppFutureOfCacheManagerStatus(indoorslocatorJNI.CacheManager_loadTilesAsync(nativePtr, this, id, floorIds), true);
    }

    /**
     * Covers building and tile loading in a single owned future.
     */
    public CppFutureOfCacheManagerStatus loadBuildingAndTilesAsync(long id, long[] floorIds) {
        return new CppFutureOfCacheManagerStatus(indoorslocatorJNI.CacheManager_loadBuildingAndTilesAsync(nativePtr, this, id, floorIds), true);
    }

    public void addMapDirectory(String directory) {
        indoorslocatorJNI.CacheManager_addMapDirectory(nativePtr, this, directory);
    }

    @Override
    public String getCacheDirectory() {
        return indoorslocatorJNI.CacheManager_getCacheDirectory(nativePtr, this);
    }

    @Override
    public boolean isBuildingAvailable(long id) {
        return indoorslocatorJNI.CacheManager_isBuildingAvailable(nativePtr, this, id);
    }

    public String getBuildingName(long id) {
        return indoorslocatorJNI.CacheManager_getBuildingName(nativePtr, this, id);
    }

    public boolean areTilesCached(long id) {
        return indoorslocatorJNI.CacheManager_areTilesCached(nativePtr, this, id);
    }

    public boolean isBuildingCached(long id) {
        return indoorslocatorJNI.CacheManager_isBuildingCached(nativePtr, this, id);
    }

    @Override
    public String getBuildingPath(long id) {
        return indoorslocatorJNI.CacheManager_getBuildingPath(nativePtr, this, id);
    }

    public String getTilesPath(long id) {
        return indoorslocatorJNI.CacheManager_getTilesPath(nativePtr, this, id);
    }

    /**
     * Registers both the listener's native pointer and the Java object; removeListener takes the
     * same pair.
     */
    public void addListener(ICacheManagerListener listener) {
        indoorslocatorJNI.CacheManager_addListener(nativePtr, this, ICacheManagerListener.getCPtr(listener), listener);
    }

    public void removeListener(ICacheManagerListener listener) {
        indoorslocatorJNI.CacheManager_removeListener(nativePtr, this, ICacheManagerListener.getCPtr(listener), listener);
    }

    /**
     * Takes a building id, the same kind of id used by the load calls.
     */
    public void cancelRequest(long id) {
        indoorslocatorJNI.CacheManager_cancelRequest(nativePtr, this, id);
    }
}
