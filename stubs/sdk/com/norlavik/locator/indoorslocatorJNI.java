// Stand-in for the native side of the indoor positioning SDK: com.norlavik.locator.indoorslocatorJNI
// is the SWIG/JNI bridge to libIndoorsLocator.so, which is not available. These are plain Java
// bodies: nothing is located; each call does nothing and returns an empty value (0, false, "",
// null), constructors hand out opaque non-zero handles, and every building/tile download is
// refused with FAIL_WRONG_CREDENTIALS, as the licence server does for a missing or wrong licence key.

package com.norlavik.locator;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each method here is a plain Java body that ignores its arguments and returns a fixed value, or a
 * counter value for constructors. The real bridge declares these as native methods with typed
 * parameters (long handles, primitives, strings) that run inside the native library. Nothing read
 * back here reflects a building, position, setting or earlier call.
 */
public class indoorslocatorJNI {

    /**
     * Counter shared by all threads and all constructor calls. It starts at 0x1000 and only grows,
     * so handles are never reused and never released.
     */
    private static final AtomicLong HANDLES = new AtomicLong(0x1000L);

    /**
     * getAndAdd returns the value before the step, so the first constructor call gets 0x1000
     * (4096), the next 0x1010 (4112), then 0x1020, and so on in steps of 16. A real constructor
     * returns the address of a newly allocated native object, and its fields can be read back.
     * Here the handle is only a distinct non-zero number with nothing behind it.
     */
    private static long newHandle() {
        return HANDLES.getAndAdd(16L);
    }

    /** The licence server stand-in: every download is refused for want of valid credentials. */
    private static int refused() {
        // Every call returns the same failure code whatever building, path or key is passed. The
        // real loads report the outcome of the cache or network work they perform.
        return CacheManagerStatus.FAIL_WRONG_CREDENTIALS.swigValue();
    }

    /**
     * Returns null. The real call converts a native unsigned 64-bit id into a non-null BigInteger.
     */
    public static BigInteger BuildingId_getNoIPSBuildingId() {
        return null;
    }

    public static String BuildingId_getNoIPSString() {
        return "";
    }

    public static long CacheManager_BuildingInfo_building_id_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void CacheManager_BuildingInfo_building_id_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String CacheManager_BuildingInfo_description_get(Object arg0, Object arg1) {
        return "";
    }

    public static void CacheManager_BuildingInfo_description_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean CacheManager_BuildingInfo_is_cached_get(Object arg0, Object arg1) {
        return false;
    }

    public static void CacheManager_BuildingInfo_is_cached_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean CacheManager_BuildingInfo_is_online_get(Object arg0, Object arg1) {
        return false;
    }

    public static void CacheManager_BuildingInfo_is_online_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double CacheManager_BuildingInfo_latitude_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void CacheManager_BuildingInfo_latitude_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double CacheManager_BuildingInfo_longitude_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void CacheManager_BuildingInfo_longitude_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String CacheManager_BuildingInfo_name_get(Object arg0, Object arg1) {
        return "";
    }

    public static void CacheManager_BuildingInfo_name_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double CacheManager_BuildingInfo_rotation_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void CacheManager_BuildingInfo_rotation_set(Object arg0, Object arg1, Object arg2) {
    }

    /**
     * The handle comes back unchanged. A boxed Integer throws ClassCastException and null throws
     * NullPointerException during unboxing. The real upcast converts the native pointer to its
     * base-class pointer, which need not be the same number.
     */
    public static long CacheManager_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static void CacheManager_addListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void CacheManager_addMapDirectory(Object arg0, Object arg1, Object arg2) {
    }

    /**
     * Always false, so no tile set ever looks cached, even after CacheManager_loadTiles or
     * addMapDirectory.
     */
    public static boolean CacheManager_areTilesCached(Object arg0, Object arg1, Object arg2) {
        return false;
    }

    public static void CacheManager_cancelRequest(Object arg0, Object arg1, Object arg2) {
    }

    public static String CacheManager_getBuildingName(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static String CacheManager_getBuildingPath(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static String CacheManager_getCacheDirectory(Object arg0, Object arg1) {
        return "";
    }

    public static String CacheManager_getTilesPath(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static void CacheManager_initialize(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    /**
     * Always false, as is CacheManager_isBuildingCached below, so every building appears neither
     * available nor cached.
     */
    public static boolean CacheManager_isBuildingAvailable(Object arg0, Object arg1, Object arg2) {
        return false;
    }

    public static boolean CacheManager_isBuildingCached(Object arg0, Object arg1, Object arg2) {
        return false;
    }

    public static String CacheManager_kPhaseDownloadingDb_get() {
        return "";
    }

    public static String CacheManager_kPhaseDownloadingTiles_get() {
        return "";
    }

    /**
     * Returns the null handle 0 instead of a vector of building entries.
     */
    public static long CacheManager_listBuildings(Object arg0, Object arg1) {
        return 0;
    }

    /**
     * Fails with the credentials code on every call. CacheManager_loadTiles, refreshBuildings and
     * ICacheManager_loadBuilding behave the same way.
     */
    public static int CacheManager_loadBuilding(Object arg0, Object arg1, Object arg2, Object arg3) {
        return refused();
    }

    /**
     * The asynchronous loads return handle 0 rather than a future. None of them reaches the
     * refusal code that the synchronous calls return.
     */
    public static long CacheManager_loadBuildingAndTilesAsync(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long CacheManager_loadBuildingAsync(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static int CacheManager_loadTiles(Object arg0, Object arg1, Object arg2, Object arg3) {
        return refused();
    }

    public static long CacheManager_loadTilesAsync(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static int CacheManager_refreshBuildings(Object arg0, Object arg1) {
        return refused();
    }

    public static long CacheManager_refreshBuildingsAsync(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static void CacheManager_refreshCache(Object arg0, Object arg1) {
    }

    public static void CacheManager_removeListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long Coordinate2D_distance(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static boolean Coordinate2D_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static long Coordinate2D_nan() {
        return 0;
    }

    public static long Coordinate2D_rotate(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static void Coordinate2D_toPolarCoordinate(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long Coordinate2D_x_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Coordinate2D_x_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long Coordinate2D_y_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Coordinate2D_y_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long Coordinate2D_zero() {
        return 0;
    }

    public static long Coordinate3D_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static boolean Coordinate3D_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static int Coordinate3D_floor_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Coordinate3D_floor_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long Coordinate3D_nan() {
        return 0;
    }

    public static long Coordinate3D_zero() {
        return 0;
    }

    public static void CppAsyncResultOfNetworkStatus_set(Object arg0, Object arg1, Object arg2) {
    }

    /**
     * Reports the refusal code for any future handle. Meanwhile
     * CppFutureOfCacheManagerStatus_valid gives false and wait_for gives 0, so these three answers
     * do not describe one consistent future.
     */
    public static int CppFutureOfCacheManagerStatus_get(Object arg0, Object arg1) {
        return refused();
    }

    public static boolean CppFutureOfCacheManagerStatus_valid(Object arg0, Object arg1) {
        return false;
    }

    public static void CppFutureOfCacheManagerStatus_wait_complete(Object arg0, Object arg1) {
    }

    public static int CppFutureOfCacheManagerStatus_wait_for(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static int CppIntIFloorPair_first_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppIntIFloorPair_first_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long CppIntIFloorPair_second_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppIntIFloorPair_second_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void CppMapOfStringsAndStrings_clear(Object arg0, Object arg1) {
    }

    public static void CppMapOfStringsAndStrings_del(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean CppMapOfStringsAndStrings_empty(Object arg0, Object arg1) {
        return false;
    }

    public static String CppMapOfStringsAndStrings_get(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static boolean CppMapOfStringsAndStrings_has_key(Object arg0, Object arg1, Object arg2) {
        return false;
    }

    public static void CppMapOfStringsAndStrings_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppMapOfStringsAndStrings_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfBuildingInfo_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfBuildingInfo_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfBuildingInfo_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfBuildingInfo_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    /**
     * Always false, even though the matching size call returns 0. The same holds for every
     * CppVectorOf..._isEmpty here. A real vector reports true exactly when it holds no elements,
     * so code that tests emptiness here sees a non-empty vector, while code that tests size sees
     * an empty one.
     */
    public static boolean CppVectorOfBuildingInfo_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfBuildingInfo_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfBuildingInfo_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfBuildingInfo_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfCoordinate3D_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfCoordinate3D_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfCoordinate3D_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfCoordinate3D_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfCoordinate3D_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfCoordinate3D_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfCoordinate3D_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfCoordinate3D_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfFloats_add(Object arg0, Object arg1, Object arg2) {
    }

    public static long CppVectorOfFloats_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfFloats_clear(Object arg0, Object arg1) {
    }

    public static float CppVectorOfFloats_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfFloats_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfFloats_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfFloats_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfFloats_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfILocatorStrategyPtrs_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfILocatorStrategyPtrs_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfILocatorStrategyPtrs_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfILocatorStrategyPtrs_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfILocatorStrategyPtrs_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfILocatorStrategyPtrs_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfILocatorStrategyPtrs_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfILocatorStrategyPtrs_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIMapPoints_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfIMapPoints_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIMapPoints_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfIMapPoints_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfIMapPoints_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfIMapPoints_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfIMapPoints_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfIMapPoints_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfITiles_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfITiles_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfITiles_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfITiles_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfITiles_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfITiles_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfITiles_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfITiles_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIWalls_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfIWalls_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIWalls_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfIWalls_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfIWalls_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfIWalls_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfIWalls_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfIWalls_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIZones_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfIZones_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIZones_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfIZones_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfIZones_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfIZones_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfIZones_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfIZones_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIntIFloorPairs_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfIntIFloorPairs_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfIntIFloorPairs_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfIntIFloorPairs_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfIntIFloorPairs_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfIntIFloorPairs_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfIntIFloorPairs_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfIntIFloorPairs_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfStrings_add(Object arg0, Object arg1, Object arg2) {
    }

    public static long CppVectorOfStrings_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfStrings_clear(Object arg0, Object arg1) {
    }

    public static String CppVectorOfStrings_get(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static boolean CppVectorOfStrings_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfStrings_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfStrings_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfStrings_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void DebugStream_addListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long DebugStream_getInstance() {
        return 0;
    }

    public static void DebugStream_put(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void DebugStream_removeListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    /**
     * False even when both arguments name the same handle. Every _equals method here behaves the
     * same way.
     */
    public static boolean Distance_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static double Distance_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long Distance_inKilometers(Object arg0) {
        return 0;
    }

    public static long Distance_inMeters(Object arg0) {
        return 0;
    }

    public static long Distance_inMillimeters(Object arg0) {
        return 0;
    }

    public static boolean Distance_isNan(Object arg0, Object arg1) {
        return false;
    }

    /**
     * False even though Distance_m, Distance_mm and Distance_km all return 0. Time_isZero below
     * behaves the same way against Time's zero-valued getters.
     */
    public static boolean Distance_isZero(Object arg0, Object arg1) {
        return false;
    }

    public static double Distance_km(Object arg0, Object arg1) {
        return 0;
    }

    public static double Distance_m(Object arg0, Object arg1) {
        return 0;
    }

    public static double Distance_mm(Object arg0, Object arg1) {
        return 0;
    }

    public static long Distance_nan() {
        return 0;
    }

    public static void Distance_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Distance_setKilometers(Object arg0, Object arg1, Object arg2) {
    }

    public static void Distance_setMeters(Object arg0, Object arg1, Object arg2) {
    }

    public static void Distance_setMillimeters(Object arg0, Object arg1, Object arg2) {
    }

    public static long Distance_zero() {
        return 0;
    }

    public static long GeoLocationUtil_distanceCosine(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long GeoLocationUtil_distanceHaversine(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long GeoLocationUtil_getLastNoIpsPosition() {
        return 0;
    }

    public static long GeoLocationUtil_getRadiiOfCurvature(Object arg0) {
        return 0;
    }

    public static long GeoLocationUtil_retransformFlat(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void GeoLocationUtil_setLastNoIpsPosition(Object arg0, Object arg1) {
    }

    public static long GeoLocationUtil_toBuildingCoordinate(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return 0;
    }

    public static double GeoLocationUtil_toDegrees(Object arg0) {
        return 0;
    }

    public static long GeoLocationUtil_toDeltaEastNorth(Object arg0, Object arg1) {
        return 0;
    }

    public static long GeoLocationUtil_toDistanceBearing(Object arg0, Object arg1) {
        return 0;
    }

    public static long GeoLocationUtil_toGlobalLocation__SWIG_0(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        return 0;
    }

    public static long GeoLocationUtil_toGlobalLocation__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static double GeoLocationUtil_toRadians(Object arg0) {
        return 0;
    }

    public static long GeoLocationUtil_transformCoefficient(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long GeoLocationUtil_transformFlat(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long GlobalLocation_accuracy_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_accuracy_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static double GlobalLocation_altitudeAccuracy_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_altitudeAccuracy_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double GlobalLocation_altitude_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_altitude_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int GlobalLocation_floor_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_floor_set(Object arg0, Object arg1, Object arg2) {
    }

    /**
     * Returns 0, the same value GlobalLocation_floor_get returns. With these two calls a ground
     * floor and "no floor" cannot be told apart.
     */
    public static int GlobalLocation_getFloorNanValue() {
        return 0;
    }

    public static double GlobalLocation_heading_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_heading_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double GlobalLocation_latpos_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_latpos_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double GlobalLocation_longpos_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_longpos_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double GlobalLocation_speedAccuracy_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_speedAccuracy_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double GlobalLocation_speed_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_speed_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long GlobalLocation_timestamp_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void GlobalLocation_timestamp_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static String HttpRequest_body_get(Object arg0, Object arg1) {
        return "";
    }

    public static void HttpRequest_body_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String HttpRequest_download_path_get(Object arg0, Object arg1) {
        return "";
    }

    public static void HttpRequest_download_path_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long HttpRequest_getHeaderKeys(Object arg0, Object arg1) {
        return 0;
    }

    public static long HttpRequest_headers_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void HttpRequest_headers_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int HttpRequest_method_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void HttpRequest_method_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String HttpRequest_upload_file_get(Object arg0, Object arg1) {
        return "";
    }

    public static void HttpRequest_upload_file_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String HttpRequest_url_get(Object arg0, Object arg1) {
        return "";
    }

    public static void HttpRequest_url_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String HttpResponse_body_get(Object arg0, Object arg1) {
        return "";
    }

    public static void HttpResponse_body_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int HttpResponse_code_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void HttpResponse_code_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String HttpResponse_download_file_name_get(Object arg0, Object arg1) {
        return "";
    }

    public static void HttpResponse_download_file_name_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long HttpResponse_headers_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void HttpResponse_headers_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long IBuilding_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long IBuilding_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static String IBuilding_getDescription(Object arg0, Object arg1) {
        return "";
    }

    public static double IBuilding_getLatOrigin(Object arg0, Object arg1) {
        return 0;
    }

    public static double IBuilding_getLonOrigin(Object arg0, Object arg1) {
        return 0;
    }

    public static String IBuilding_getName(Object arg0, Object arg1) {
        return "";
    }

    public static float IBuilding_getRotation(Object arg0, Object arg1) {
        return 0;
    }

    public static long IBuilding_getUid(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean IBuilding_isNoIPSBuilding(Object arg0, Object arg1) {
        return false;
    }

    public static void IBuilding_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBuilding_setDescription(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBuilding_setLatOrigin(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBuilding_setLonOrigin(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBuilding_setName(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBuilding_setRotation(Object arg0, Object arg1, Object arg2) {
    }

    public static void ICacheManagerListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void ICacheManagerListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ICacheManagerListener_handleBuildingAvailableEvent(Object arg0, Object arg1, Object arg2) {
    }

    public static void ICacheManagerListener_handleTilesAvailableEvent(Object arg0, Object arg1, Object arg2) {
    }

    public static void ICacheManagerListener_onDownloadProgressUpdate(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    }

    public static String ICacheManager_getBuildingPath(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static String ICacheManager_getCacheDirectory(Object arg0, Object arg1) {
        return "";
    }

    public static void ICacheManager_initialize(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static boolean ICacheManager_isBuildingAvailable(Object arg0, Object arg1, Object arg2) {
        return false;
    }

    public static int ICacheManager_loadBuilding(Object arg0, Object arg1, Object arg2, Object arg3) {
        return refused();
    }

    public static String IClock_getClockName(Object arg0, Object arg1) {
        return "";
    }

    public static long IClock_now(Object arg0, Object arg1) {
        return 0;
    }

    public static void IContextListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IContextListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IContextListener_update(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static void IDebugStreamListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IDebugStreamListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IDebugStreamListener_valueAdded(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long IFloor_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long IFloor_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static String IFloor_getDescription(Object arg0, Object arg1) {
        return "";
    }

    public static int IFloor_getLevel(Object arg0, Object arg1) {
        return 0;
    }

    public static int IFloor_getMmHeight(Object arg0, Object arg1) {
        return 0;
    }

    public static int IFloor_getMmLeftOrigin(Object arg0, Object arg1) {
        return 0;
    }

    public static int IFloor_getMmTopOrigin(Object arg0, Object arg1) {
        return 0;
    }

    public static int IFloor_getMmWidth(Object arg0, Object arg1) {
        return 0;
    }

    public static String IFloor_getName(Object arg0, Object arg1) {
        return "";
    }

    public static void IFloor_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setDescription(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setLevel(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setMmHeight(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setMmLeftOrigin(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setMmTopOrigin(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setMmWidth(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFloor_setName(Object arg0, Object arg1, Object arg2) {
    }

    public static void ILocationListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void ILocationListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ILocationListener_update(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ILocationProviderListener_notifyLocationStatus(Object arg0, Object arg1, Object arg2) {
    }

    public static void ILocationProviderListener_updateLocation__SWIG_0(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ILocationProviderListener_updateLocation__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ILocationProvider_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static int ILocationProvider_deregisterListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void ILocationProvider_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int ILocationProvider_disableOSLocalization(Object arg0, Object arg1) {
        return 0;
    }

    public static int ILocationProvider_enableOSLocalization(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static int ILocationProvider_initialize(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean ILocationProvider_isOSLocalizationAvailable(Object arg0, Object arg1) {
        return false;
    }

    public static boolean ILocationProvider_isOSLocalizationEnabled(Object arg0, Object arg1) {
        return false;
    }

    public static int ILocationProvider_registerListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long IMapData_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long IMapData_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static int IMapData_getMaxTileSize(Object arg0, Object arg1) {
        return 0;
    }

    public static double IMapData_getMmPerPixelBase(Object arg0, Object arg1) {
        return 0;
    }

    public static void IMapData_serMmPerMixelBase(Object arg0, Object arg1, Object arg2) {
    }

    public static void IMapData_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void IMapData_setMaxTileSize(Object arg0, Object arg1, Object arg2) {
    }

    public static long IMapPoint_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long IMapPoint_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static int IMapPoint_getSortOrder(Object arg0, Object arg1) {
        return 0;
    }

    public static int IMapPoint_getX(Object arg0, Object arg1) {
        return 0;
    }

    public static int IMapPoint_getY(Object arg0, Object arg1) {
        return 0;
    }

    public static void IMapPoint_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void IMapPoint_setSortOrder(Object arg0, Object arg1, Object arg2) {
    }

    public static void IMapPoint_setX(Object arg0, Object arg1, Object arg2) {
    }

    public static void IMapPoint_setY(Object arg0, Object arg1, Object arg2) {
    }

    public static void INativeObject_destroy(Object arg0, Object arg1) {
    }

    public static void INetworkProvider_cancelRequest(Object arg0, Object arg1, Object arg2) {
    }

    public static void INetworkProvider_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean INetworkProvider_checkInternetConnectivity(Object arg0, Object arg1) {
        return false;
    }

    public static void INetworkProvider_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long INetworkProvider_httpRequest(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        return 0;
    }

    public static void IOrientationListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IOrientationListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IOrientationListener_onOrientationChange(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IProgressListener_onProgressUpdate(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IRadioProviderListener_gotData(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static void IRadioProviderListener_receiverAvailable(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IRadioProviderListener_receiverSwitchedRadioPriority(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IRadioProviderListener_receiverUnavailable(Object arg0, Object arg1, Object arg2) {
    }

    public static void IRadioProviderListener_scanFinished(Object arg0, Object arg1, Object arg2) {
    }

    public static int IRadioProvider_addListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void IRadioProvider_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IRadioProvider_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int IRadioProvider_initialize(Object arg0, Object arg1) {
        return 0;
    }

    public static int IRadioProvider_removeListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static int IRadioProvider_setRadioPriority(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void ISensorProviderListener_closeTransaction(Object arg0, Object arg1) {
    }

    public static void ISensorProviderListener_gotData(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ISensorProviderListener_gotDataInTransaction(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void ISensorProviderListener_openTransaction(Object arg0, Object arg1) {
    }

    public static void ISensorProviderListener_wake(Object arg0, Object arg1) {
    }

    public static void ISensorProvider_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void ISensorProvider_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int ISensorProvider_disableAllSensors(Object arg0, Object arg1) {
        return 0;
    }

    public static int ISensorProvider_disableSensor(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static int ISensorProvider_enableSensor(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return 0;
    }

    public static boolean ISensorProvider_hasSensor(Object arg0, Object arg1, Object arg2) {
        return false;
    }

    public static int ISensorProvider_initialize(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static int ISensorProvider_removeListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static long ITiles_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static int ITiles_getCountHorizontalTiles(Object arg0, Object arg1) {
        return 0;
    }

    public static int ITiles_getCountVerticalTiles(Object arg0, Object arg1) {
        return 0;
    }

    public static long ITiles_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static int ITiles_getSumPixHeight(Object arg0, Object arg1) {
        return 0;
    }

    public static int ITiles_getSumPixWidth(Object arg0, Object arg1) {
        return 0;
    }

    public static int ITiles_getTileSize(Object arg0, Object arg1) {
        return 0;
    }

    public static void ITiles_setCountHorizontalTiles(Object arg0, Object arg1, Object arg2) {
    }

    public static void ITiles_setCountVerticalTiles(Object arg0, Object arg1, Object arg2) {
    }

    public static void ITiles_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void ITiles_setSumPixHeight(Object arg0, Object arg1, Object arg2) {
    }

    public static void ITiles_setSumPixWidth(Object arg0, Object arg1, Object arg2) {
    }

    public static void ITiles_setTileSize(Object arg0, Object arg1, Object arg2) {
    }

    public static long IWall_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long IWall_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static void IWall_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static long IZone_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long IZone_getDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static String IZone_getDescription(Object arg0, Object arg1) {
        return "";
    }

    public static long IZone_getFloorDBId(Object arg0, Object arg1) {
        return 0;
    }

    public static int IZone_getFloorLevel(Object arg0, Object arg1) {
        return 0;
    }

    public static String IZone_getName(Object arg0, Object arg1) {
        return "";
    }

    public static double IZone_getSpeed(Object arg0, Object arg1) {
        return 0;
    }

    public static void IZone_setDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void IZone_setDescription(Object arg0, Object arg1, Object arg2) {
    }

    public static void IZone_setFloorDBId(Object arg0, Object arg1, Object arg2) {
    }

    public static void IZone_setFloorLevel(Object arg0, Object arg1, Object arg2) {
    }

    public static void IZone_setName(Object arg0, Object arg1, Object arg2) {
    }

    public static void IZone_setSpeed(Object arg0, Object arg1, Object arg2) {
    }

    public static void InformationHub_deregisterContextListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void InformationHub_deregisterOrientationListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void InformationHub_registerContextListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void InformationHub_registerOrientationListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long InputManager_getBuildingManager(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getCacheManager(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getEmulatedScanRate(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getInstance() {
        return 0;
    }

    public static long InputManager_getLocationManager(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getNetworkManager(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getRadioManager(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getSensorManager(Object arg0, Object arg1) {
        return 0;
    }

    public static long InputManager_getSettings(Object arg0, Object arg1) {
        return 0;
    }

    public static void InputManager_init(Object arg0, Object arg1) {
    }

    /**
     * Returns an empty string for any setting name.
     */
    public static String InputManager_readSetting__SWIG_0(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    /**
     * Hands back the fourth argument unchanged, ignoring the stored settings. Nothing written with
     * InputManager_writeSetting is ever seen, because that method does nothing.
     */
    public static String InputManager_readSetting__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (String) arg3;
    }

    /**
     * The typed readSetting variants unbox their fourth argument. A null throws
     * NullPointerException, and a wrong box type throws ClassCastException, for example an Integer
     * passed to the long variant. The String and BigInteger variants return null when given null.
     */
    public static double InputManager_readSetting__SWIG_3(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (Double) arg3;
    }

    public static float InputManager_readSetting__SWIG_4(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (Float) arg3;
    }

    public static boolean InputManager_readSetting__SWIG_5(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (Boolean) arg3;
    }

    public static int InputManager_readSetting__SWIG_6(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (Integer) arg3;
    }

    public static long InputManager_readSetting__SWIG_7(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (Long) arg3;
    }

    public static BigInteger InputManager_readSetting__SWIG_9(Object arg0, Object arg1, Object arg2, Object arg3) {
        return (BigInteger) arg3;
    }

    public static void InputManager_setEmulatedScanRate(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void InputManager_setSettings(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void InputManager_useSensors(Object arg0, Object arg1, Object arg2) {
    }

    /**
     * Writes nothing, so readSetting never reflects it.
     */
    public static void InputManager_writeSetting(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void LocationRecorder_setBuildingID(Object arg0, Object arg1, Object arg2) {
    }

    public static void LocationRecorder_setUploadInterval(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void LocationRecorder_start(Object arg0, Object arg1) {
    }

    public static void LocationRecorder_stop(Object arg0, Object arg1) {
    }

    public static long LocationUpdate_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static long LocationUpdate_getCurrentZones(Object arg0, Object arg1) {
        return 0;
    }

    public static long LocationUpdate_getLeftZones(Object arg0, Object arg1) {
        return 0;
    }

    public static long LocationUpdate_getNewZones(Object arg0, Object arg1) {
        return 0;
    }

    public static void LocatorListener_onFilterFinished(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static void LocatorListener_onFilterStart(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void LocatorListener_onLoopFinished(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void LocatorListener_onLoopStart(Object arg0, Object arg1, Object arg2) {
    }

    public static void LocatorListener_onStarted(Object arg0, Object arg1) {
    }

    public static void LocatorListener_onStopped(Object arg0, Object arg1) {
    }

    public static void LocatorListener_onStrategyChange(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    /**
     * Every LocatorParams k..._get name here returns the same empty string, so these names cannot
     * be told apart from one another. The real ones come from the native library.
     */
    public static String LocatorParams_kAccuracyCalculationEnabled_get() {
        return "";
    }

    public static String LocatorParams_kAccuracyConfidence_get() {
        return "";
    }

    public static String LocatorParams_kAccuracyFilterIterations_get() {
        return "";
    }

    public static String LocatorParams_kAccuracyFilterVariance_get() {
        return "";
    }

    public static String LocatorParams_kBackjumpFilterEnabled_get() {
        return "";
    }

    public static String LocatorParams_kBatteryReportsEnabled_get() {
        return "";
    }

    public static String LocatorParams_kClampAccuracyEnabled_get() {
        return "";
    }

    public static String LocatorParams_kContextDetectionFilterMovementSearchRange_get() {
        return "";
    }

    public static String LocatorParams_kCustomApiServerUrl_get() {
        return "";
    }

    public static void LocatorParams_kCustomApiServerUrl_set(Object arg0) {
    }

    public static String LocatorParams_kCustomHttpAuthorizationHeader_get() {
        return "";
    }

    public static void LocatorParams_kCustomHttpAuthorizationHeader_set(Object arg0) {
    }

    public static String LocatorParams_kCustomRecordingsServerUrl_get() {
        return "";
    }

    public static void LocatorParams_kCustomRecordingsServerUrl_set(Object arg0) {
    }

    /**
     * Stays false whatever was passed to the matching _set call. kLoadTiles, kUploadPositions and
     * kUseDebugStream behave the same way.
     */
    public static boolean LocatorParams_kDebugRecordings_get() {
        return false;
    }

    public static void LocatorParams_kDebugRecordings_set(Object arg0) {
    }

    public static String LocatorParams_kDefaultRadioPositionVar_get() {
        return "";
    }

    public static String LocatorParams_kEmulatedScanRate_get() {
        return "";
    }

    public static String LocatorParams_kEnableDeadZoneFilter_get() {
        return "";
    }

    public static String LocatorParams_kEnableFOV_get() {
        return "";
    }

    public static String LocatorParams_kEnableGPSFallback_get() {
        return "";
    }

    public static String LocatorParams_kFOVGamma_get() {
        return "";
    }

    public static String LocatorParams_kFOVSigma_get() {
        return "";
    }

    public static String LocatorParams_kFlipBleCovScale_get() {
        return "";
    }

    public static String LocatorParams_kFlipBleLatencyAddon_get() {
        return "";
    }

    public static String LocatorParams_kFlipBlePreselectedPoints_get() {
        return "";
    }

    public static String LocatorParams_kFlipBleRelevantPoints_get() {
        return "";
    }

    public static String LocatorParams_kFlipBleTapDuration_get() {
        return "";
    }

    public static String LocatorParams_kFlipMinNetworks_get() {
        return "";
    }

    public static String LocatorParams_kFlipSwitchoverThreshold_get() {
        return "";
    }

    public static String LocatorParams_kFlipTimeout_get() {
        return "";
    }

    public static String LocatorParams_kFlipUpdateThreshold_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiCovScale_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiLatencyAddon_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiMaxScanDuration_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiMinScanDuration_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiPreselectedPoints_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiRelevantPoints_get() {
        return "";
    }

    public static String LocatorParams_kFlipWifiScanThreshold_get() {
        return "";
    }

    public static String LocatorParams_kFloorChangeFilterPortalDistance_get() {
        return "";
    }

    public static String LocatorParams_kForceLoadAllClusters_get() {
        return "";
    }

    public static String LocatorParams_kForceMapLocationModeAlways_get() {
        return "";
    }

    public static String LocatorParams_kForceMapLocationModeImprovement_get() {
        return "";
    }

    public static String LocatorParams_kForceMapLocationModeNone_get() {
        return "";
    }

    public static String LocatorParams_kForceMapLocationMode_get() {
        return "";
    }

    public static String LocatorParams_kGPSAccuracyThreshold_get() {
        return "";
    }

    public static String LocatorParams_kGPSFallbackThreshold_get() {
        return "";
    }

    public static String LocatorParams_kGPSFloorLevel_get() {
        return "";
    }

    public static String LocatorParams_kGkfBackwardStages_get() {
        return "";
    }

    public static String LocatorParams_kGkfCovScale_get() {
        return "";
    }

    public static String LocatorParams_kGkfEstimateTimeout_get() {
        return "";
    }

    public static String LocatorParams_kGkfForwardStages_get() {
        return "";
    }

    public static String LocatorParams_kGkfLatencyAddon_get() {
        return "";
    }

    public static String LocatorParams_kGkfMaxUpdateDistance_get() {
        return "";
    }

    public static String LocatorParams_kGkfMaxUpdateHeadingOffset_get() {
        return "";
    }

    public static String LocatorParams_kGkfMaxUpdateLengthAlpha_get() {
        return "";
    }

    public static String LocatorParams_kGkfMinInterval_get() {
        return "";
    }

    public static String LocatorParams_kGkfPathSnap_get() {
        return "";
    }

    public static String LocatorParams_kGkfPropagateTimeout_get() {
        return "";
    }

    public static String LocatorParams_kGkfStepPropagation_get() {
        return "";
    }

    public static String LocatorParams_kKalmanFilter_get() {
        return "";
    }

    public static boolean LocatorParams_kLoadTiles_get() {
        return false;
    }

    public static void LocatorParams_kLoadTiles_set(Object arg0) {
    }

    public static String LocatorParams_kLocationSelector_get() {
        return "";
    }

    public static String LocatorParams_kLocationWriterPath_get() {
        return "";
    }

    public static String LocatorParams_kLocatorRecordingPath_get() {
        return "";
    }

    public static String LocatorParams_kOverscanTime_get() {
        return "";
    }

    public static String LocatorParams_kPdrDoUserDirection_get() {
        return "";
    }

    public static String LocatorParams_kPdrMinAmplitude_get() {
        return "";
    }

    public static String LocatorParams_kPdrRelativeYaw_get() {
        return "";
    }

    public static String LocatorParams_kPdrUseOsYaw_get() {
        return "";
    }

    public static String LocatorParams_kPortalCheckEnabled_get() {
        return "";
    }

    public static String LocatorParams_kPressureCheckEnabled_get() {
        return "";
    }

    public static String LocatorParams_kPressureSensorBufferSize_get() {
        return "";
    }

    public static String LocatorParams_kPressureVarianceThreshold_get() {
        return "";
    }

    public static String LocatorParams_kProximityServerBeaconsUrl_get() {
        return "";
    }

    public static void LocatorParams_kProximityServerBeaconsUrl_set(Object arg0) {
    }

    public static String LocatorParams_kProximityThreshold_get() {
        return "";
    }

    public static String LocatorParams_kRadioDataWriterPath_get() {
        return "";
    }

    public static String LocatorParams_kRadioLocator_get() {
        return "";
    }

    public static String LocatorParams_kRecordingServerBaseUrl_get() {
        return "";
    }

    public static String LocatorParams_kSensorDataAccelerationWriterPath_get() {
        return "";
    }

    public static String LocatorParams_kSensorDataRotationEulerWriterPath_get() {
        return "";
    }

    public static String LocatorParams_kSensorDataStepDetectorWriterPath_get() {
        return "";
    }

    public static String LocatorParams_kServerInstance_get() {
        return "";
    }

    public static void LocatorParams_kServerInstance_set(Object arg0) {
    }

    public static String LocatorParams_kSimulationFilePath_get() {
        return "";
    }

    public static String LocatorParams_kSlamServerUrl_get() {
        return "";
    }

    public static String LocatorParams_kSnapToBeaconThreshold_get() {
        return "";
    }

    public static String LocatorParams_kStabilizationSignificantRangeNotMoving_get() {
        return "";
    }

    public static String LocatorParams_kStabilizationSignificantRange_get() {
        return "";
    }

    public static String LocatorParams_kStrictAvoidDeadzoneFilter_get() {
        return "";
    }

    public static String LocatorParams_kTXStatisticsGeneratorWeighterOffset_get() {
        return "";
    }

    public static String LocatorParams_kTXStatisticsGeneratorWeighterSteepness_get() {
        return "";
    }

    public static boolean LocatorParams_kUploadPositions_get() {
        return false;
    }

    public static void LocatorParams_kUploadPositions_set(Object arg0) {
    }

    public static boolean LocatorParams_kUseDebugStream_get() {
        return false;
    }

    public static void LocatorParams_kUseDebugStream_set(Object arg0) {
    }

    public static String LocatorParams_kUseStabilizationFilter_get() {
        return "";
    }

    public static String LocatorParams_kVerboseLoggingEnabled_get() {
        return "";
    }

    public static void Locator_addContextListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_addListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_addLocatorListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_disablePredefinedRouteSnapping(Object arg0, Object arg1) {
    }

    public static void Locator_disableRouteSnapping(Object arg0, Object arg1) {
    }

    public static void Locator_enablePredefinedRouteSnapping(Object arg0, Object arg1) {
    }

    public static void Locator_enableRouteSnapping(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_forceBuilding(Object arg0, Object arg1, Object arg2) {
    }

    public static int Locator_getDutyCycle(Object arg0, Object arg1) {
        return 0;
    }

    public static long Locator_getParameters(Object arg0, Object arg1) {
        return 0;
    }

    public static long Locator_getStrategies(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean Locator_isPredefinedRouteSnappingEnabled(Object arg0, Object arg1) {
        return false;
    }

    /**
     * False even after Locator_start, since start does nothing and no state is kept.
     */
    public static boolean Locator_isRunning(Object arg0, Object arg1) {
        return false;
    }

    public static void Locator_join(Object arg0, Object arg1) {
    }

    public static void Locator_onAppPause(Object arg0, Object arg1) {
    }

    public static void Locator_onAppResume(Object arg0, Object arg1) {
    }

    public static void Locator_removeContextListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_removeListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_removeLocatorListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_setClock(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_setDutyCycle(Object arg0, Object arg1, Object arg2) {
    }

    public static void Locator_setParameter(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_setParameters(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_setPredefinedRouteSnappingThreshold(Object arg0, Object arg1, Object arg2) {
    }

    public static void Locator_setRecorderFactory(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_setRouteSnappingThreshold(Object arg0, Object arg1, Object arg2) {
    }

    public static void Locator_setStrategies(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Locator_start(Object arg0, Object arg1) {
    }

    public static void Locator_stop__SWIG_0(Object arg0, Object arg1, Object arg2) {
    }

    public static void Locator_stop__SWIG_1(Object arg0, Object arg1) {
    }

    public static void Locator_useRealClock(Object arg0, Object arg1) {
    }

    public static void Log_init() {
    }

    public static void Log_setLogToStdErr(Object arg0) {
    }

    /**
     * Always reports failure, and the setDefault... calls that follow store nothing.
     */
    public static boolean NetworkManager_init(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static void NetworkManager_setDefaultApiKey(Object arg0, Object arg1, Object arg2) {
    }

    public static void NetworkManager_setDefaultAuth(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void NetworkManager_setDefaultBaseUrl(Object arg0, Object arg1, Object arg2) {
    }

    public static void NetworkManager_setDefaultUID(Object arg0, Object arg1, Object arg2) {
    }

    public static double PolarCoordinate2D_angle_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void PolarCoordinate2D_angle_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long PolarCoordinate2D_radius_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void PolarCoordinate2D_radius_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void PolarCoordinate2D_toCartesianCoordinate(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long Position_SWIGUpcast(Object arg0) {
        return (Long) arg0;
    }

    public static double Position_cov_xy_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_cov_xy_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean Position_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static double Position_flip_error_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_flip_error_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long Position_flip_lenObs_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_flip_lenObs_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double Position_flip_maxWeight_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_flip_maxWeight_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double Position_floor_confidence_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_floor_confidence_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long Position_getAccuracy(Object arg0, Object arg1) {
        return 0;
    }

    public static double Position_getCircularVar(Object arg0, Object arg1) {
        return 0;
    }

    public static double Position_gnss_error_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_gnss_error_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean Position_hasT(Object arg0, Object arg1) {
        return false;
    }

    public static boolean Position_isInterpolated_get(Object arg0, Object arg1) {
        return false;
    }

    public static void Position_isInterpolated_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long Position_networks_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_networks_set(Object arg0, Object arg1, Object arg2) {
    }

    public static void Position_set2D(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Position_set3D(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Position_setAccuracy__SWIG_0(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Position_setAccuracy__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void Position_setVar1d(Object arg0, Object arg1, Object arg2) {
    }

    public static int Position_source_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_source_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long Position_tCreated_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_tCreated_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long Position_tEst_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_tEst_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static double Position_var_x_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_var_x_set(Object arg0, Object arg1, Object arg2) {
    }

    public static double Position_var_y_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Position_var_y_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long RadioData_bssid_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void RadioData_bssid_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int RadioData_rssi_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void RadioData_rssi_set(Object arg0, Object arg1, Object arg2) {
    }

    public static void RadioData_setRawByteArray(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static String RadioData_ssid_get(Object arg0, Object arg1) {
        return "";
    }

    public static void RadioData_ssid_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long RadioData_timestamp_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void RadioData_timestamp_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int RadioReceiver_radioType_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void RadioReceiver_radioType_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int RadioReceiver_receiverId_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void RadioReceiver_receiverId_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String RadioReceiver_receiverName_get(Object arg0, Object arg1) {
        return "";
    }

    public static void RadioReceiver_receiverName_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int RadioReceiver_scanType_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void RadioReceiver_scanType_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long RecorderFactory_getLocationRecorder(Object arg0, Object arg1) {
        return 0;
    }

    public static void RecorderFactory_setAPIKey(Object arg0, Object arg1, Object arg2) {
    }

    public static void RecorderFactory_setDeviceName(Object arg0, Object arg1, Object arg2) {
    }

    public static void RecorderFactory_setMobileUID(Object arg0, Object arg1, Object arg2) {
    }

    public static void RecorderFactory_setOSVersion(Object arg0, Object arg1, Object arg2) {
    }

    public static void RecorderFactory_setSDKVersion(Object arg0, Object arg1, Object arg2) {
    }

    public static long RoutingManager_calculatePath(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchBuilding(Object arg0, Object arg1) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchEdgePoints(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchFloors(Object arg0, Object arg1) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchMapData(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static String SQLiteDataProvider_fetchMetadata(Object arg0, Object arg1, Object arg2) {
        return "";
    }

    public static long SQLiteDataProvider_fetchNetwork(Object arg0, Object arg1) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchNetworkLocation(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchNetworkMetadata(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchTiles(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchWalls(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchZonePoints(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long SQLiteDataProvider_fetchZonesWithFloorLevels(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static int SensorData_accuracy_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void SensorData_accuracy_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long SensorData_timestamp_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void SensorData_timestamp_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int SensorData_type_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void SensorData_type_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long SensorData_values_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void SensorData_values_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long StrategyFactory_getBufferCombinerStrategies(Object arg0, Object arg1) {
        return 0;
    }

    public static long StrategyFactory_getEvaluationStrategy(Object arg0, Object arg1) {
        return 0;
    }

    public static long StrategyFactory_getProximityStrategies(Object arg0, Object arg1) {
        return 0;
    }

    public static long Time_chronoMs(Object arg0, Object arg1) {
        return 0;
    }

    public static long Time_chronoS(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean Time_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static long Time_inMilliseconds(Object arg0) {
        return 0;
    }

    public static long Time_inMinutes(Object arg0) {
        return 0;
    }

    public static long Time_inMinutes_i(Object arg0) {
        return 0;
    }

    public static long Time_inNanoseconds(Object arg0) {
        return 0;
    }

    public static long Time_inSeconds(Object arg0) {
        return 0;
    }

    public static long Time_inSeconds_i(Object arg0) {
        return 0;
    }

    public static boolean Time_isNegative(Object arg0, Object arg1) {
        return false;
    }

    public static boolean Time_isPositive(Object arg0, Object arg1) {
        return false;
    }

    public static boolean Time_isZero(Object arg0, Object arg1) {
        return false;
    }

    public static long Time_max() {
        return 0;
    }

    public static long Time_min() {
        return 0;
    }

    public static double Time_minutes(Object arg0, Object arg1) {
        return 0;
    }

    public static long Time_ms(Object arg0, Object arg1) {
        return 0;
    }

    public static long Time_nan() {
        return 0;
    }

    public static long Time_ns(Object arg0, Object arg1) {
        return 0;
    }

    public static double Time_s(Object arg0, Object arg1) {
        return 0;
    }

    public static void Time_setMilliseconds(Object arg0, Object arg1, Object arg2) {
    }

    public static void Time_setMinutes(Object arg0, Object arg1, Object arg2) {
    }

    public static void Time_setNanoseconds(Object arg0, Object arg1, Object arg2) {
    }

    public static void Time_setSeconds(Object arg0, Object arg1, Object arg2) {
    }

    public static void Time_setZero(Object arg0, Object arg1) {
    }

    public static long Time_zero() {
        return 0;
    }

    public static long ZoneUpdate_current_zones_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void ZoneUpdate_current_zones_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static boolean ZoneUpdate_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static long ZoneUpdate_left_zones_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void ZoneUpdate_left_zones_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long ZoneUpdate_new_zones_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void ZoneUpdate_new_zones_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    /**
     * Frees nothing. Handles handed out by newHandle simply stop being used, where the real
     * delete_ calls destroy the native object.
     */
    public static void delete_BuildingId(Object arg0) {
    }

    public static void delete_BuildingUid(Object arg0) {
    }

    public static void delete_CacheManager(Object arg0) {
    }

    public static void delete_CacheManager_BuildingInfo(Object arg0) {
    }

    public static void delete_Coordinate2D(Object arg0) {
    }

    public static void delete_Coordinate3D(Object arg0) {
    }

    public static void delete_CppAsyncResultOfNetworkStatus(Object arg0) {
    }

    public static void delete_CppFutureOfCacheManagerStatus(Object arg0) {
    }

    public static void delete_CppIntIFloorPair(Object arg0) {
    }

    public static void delete_CppMapOfStringsAndStrings(Object arg0) {
    }

    public static void delete_CppVectorOfBuildingInfo(Object arg0) {
    }

    public static void delete_CppVectorOfCoordinate3D(Object arg0) {
    }

    public static void delete_CppVectorOfFloats(Object arg0) {
    }

    public static void delete_CppVectorOfILocatorStrategyPtrs(Object arg0) {
    }

    public static void delete_CppVectorOfIMapPoints(Object arg0) {
    }

    public static void delete_CppVectorOfITiles(Object arg0) {
    }

    public static void delete_CppVectorOfIWalls(Object arg0) {
    }

    public static void delete_CppVectorOfIZones(Object arg0) {
    }

    public static void delete_CppVectorOfIntIFloorPairs(Object arg0) {
    }

    public static void delete_CppVectorOfStrings(Object arg0) {
    }

    public static void delete_DebugStream(Object arg0) {
    }

    public static void delete_Distance(Object arg0) {
    }

    public static void delete_GeoLocationUtil(Object arg0) {
    }

    public static void delete_GlobalLocation(Object arg0) {
    }

    public static void delete_HttpRequest(Object arg0) {
    }

    public static void delete_HttpResponse(Object arg0) {
    }

    public static void delete_IBuilding(Object arg0) {
    }

    public static void delete_ICacheManager(Object arg0) {
    }

    public static void delete_ICacheManagerListener(Object arg0) {
    }

    public static void delete_IClock(Object arg0) {
    }

    public static void delete_IContextListener(Object arg0) {
    }

    public static void delete_IDebugStreamListener(Object arg0) {
    }

    public static void delete_IFloor(Object arg0) {
    }

    public static void delete_ILocationListener(Object arg0) {
    }

    public static void delete_ILocationProvider(Object arg0) {
    }

    public static void delete_ILocationProviderListener(Object arg0) {
    }

    public static void delete_ILocatorStrategy(Object arg0) {
    }

    public static void delete_IMapData(Object arg0) {
    }

    public static void delete_IMapPoint(Object arg0) {
    }

    public static void delete_INativeObject(Object arg0) {
    }

    public static void delete_INetworkProvider(Object arg0) {
    }

    public static void delete_IOrientationListener(Object arg0) {
    }

    public static void delete_IProgressListener(Object arg0) {
    }

    public static void delete_IRadioProvider(Object arg0) {
    }

    public static void delete_IRadioProviderListener(Object arg0) {
    }

    public static void delete_ISensorProvider(Object arg0) {
    }

    public static void delete_ISensorProviderListener(Object arg0) {
    }

    public static void delete_ITiles(Object arg0) {
    }

    public static void delete_IWall(Object arg0) {
    }

    public static void delete_IZone(Object arg0) {
    }

    public static void delete_InformationHub(Object arg0) {
    }

    public static void delete_InputManager(Object arg0) {
    }

    public static void delete_LocationRecorder(Object arg0) {
    }

    public static void delete_LocationUpdate(Object arg0) {
    }

    public static void delete_Locator(Object arg0) {
    }

    public static void delete_LocatorListener(Object arg0) {
    }

    public static void delete_LocatorParams(Object arg0) {
    }

    public static void delete_NetworkManager(Object arg0) {
    }

    public static void delete_PolarCoordinate2D(Object arg0) {
    }

    public static void delete_Position(Object arg0) {
    }

    public static void delete_RadioData(Object arg0) {
    }

    public static void delete_RadioReceiver(Object arg0) {
    }

    public static void delete_RecorderFactory(Object arg0) {
    }

    public static void delete_RoutingManager(Object arg0) {
    }

    public static void delete_SQLiteDataProvider(Object arg0) {
    }

    public static void delete_SensorData(Object arg0) {
    }

    public static void delete_StrategyFactory(Object arg0) {
    }

    public static void delete_Time(Object arg0) {
    }

    public static void delete_ZoneUpdate(Object arg0) {
    }

    /**
     * Arguments are ignored. Every new_ call, whatever its overload, just takes the next counter
     * value from newHandle.
     */
    public static long new_BuildingId__SWIG_0() {
        return newHandle();
    }

    public static long new_BuildingId__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_BuildingId__SWIG_2(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_BuildingUid__SWIG_0(Object arg0) {
        return newHandle();
    }

    public static long new_BuildingUid__SWIG_1(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_CacheManager(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_CacheManager_BuildingInfo() {
        return newHandle();
    }

    public static long new_Coordinate2D__SWIG_0() {
        return newHandle();
    }

    public static long new_Coordinate2D__SWIG_1(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_Coordinate2D__SWIG_2(Object arg0, Object arg1, Object arg2, Object arg3) {
        return newHandle();
    }

    public static long new_Coordinate3D__SWIG_0() {
        return newHandle();
    }

    public static long new_Coordinate3D__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3) {
        return newHandle();
    }

    public static long new_Coordinate3D__SWIG_2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static long new_CppFutureOfCacheManagerStatus__SWIG_0() {
        return newHandle();
    }

    public static long new_CppFutureOfCacheManagerStatus__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppIntIFloorPair__SWIG_0() {
        return newHandle();
    }

    public static long new_CppIntIFloorPair__SWIG_1(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_CppIntIFloorPair__SWIG_2(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_CppMapOfStringsAndStrings__SWIG_0() {
        return newHandle();
    }

    public static long new_CppMapOfStringsAndStrings__SWIG_1(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_CppVectorOfBuildingInfo__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfBuildingInfo__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfCoordinate3D__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfCoordinate3D__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfFloats__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfFloats__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfILocatorStrategyPtrs__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfILocatorStrategyPtrs__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfIMapPoints__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfIMapPoints__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfITiles__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfITiles__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfIWalls__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfIWalls__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfIZones__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfIZones__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfIntIFloorPairs__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfIntIFloorPairs__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfStrings__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfStrings__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_Distance__SWIG_0() {
        return newHandle();
    }

    public static long new_Distance__SWIG_1(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_GeoLocationUtil() {
        return newHandle();
    }

    public static long new_GlobalLocation() {
        return newHandle();
    }

    public static long new_HttpRequest() {
        return newHandle();
    }

    public static long new_HttpResponse() {
        return newHandle();
    }

    public static long new_ICacheManagerListener() {
        return newHandle();
    }

    public static long new_IContextListener() {
        return newHandle();
    }

    public static long new_IDebugStreamListener() {
        return newHandle();
    }

    public static long new_ILocationListener() {
        return newHandle();
    }

    public static long new_ILocationProvider() {
        return newHandle();
    }

    public static long new_INativeObject() {
        return newHandle();
    }

    public static long new_INetworkProvider() {
        return newHandle();
    }

    public static long new_IOrientationListener() {
        return newHandle();
    }

    public static long new_IRadioProvider() {
        return newHandle();
    }

    public static long new_ISensorProvider() {
        return newHandle();
    }

    public static long new_InformationHub(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_InputManager__SWIG_0(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        return newHandle();
    }

    public static long new_InputManager__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return newHandle();
    }

    public static long new_LocationUpdate(Object arg0, Object arg1, Object arg2, Object arg3) {
        return newHandle();
    }

    public static long new_Locator(Object arg0, Object arg1, Object arg2, Object arg3) {
        return newHandle();
    }

    public static long new_LocatorListener() {
        return newHandle();
    }

    public static long new_LocatorParams() {
        return newHandle();
    }

    public static long new_NetworkManager__SWIG_0(Object arg0) {
        return newHandle();
    }

    public static long new_NetworkManager__SWIG_1(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_PolarCoordinate2D__SWIG_0() {
        return newHandle();
    }

    public static long new_PolarCoordinate2D__SWIG_1(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_Position__SWIG_0() {
        return newHandle();
    }

    public static long new_Position__SWIG_1(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_Position__SWIG_2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return newHandle();
    }

    public static long new_Position__SWIG_3(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        return newHandle();
    }

    public static long new_Position__SWIG_4(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        return newHandle();
    }

    public static long new_Position__SWIG_5(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11) {
        return newHandle();
    }

    public static long new_Position__SWIG_6(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12) {
        return newHandle();
    }

    public static long new_Position__SWIG_7(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13) {
        return newHandle();
    }

    public static long new_Position__SWIG_8(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14) {
        return newHandle();
    }

    public static long new_RadioData__SWIG_0() {
        return newHandle();
    }

    public static long new_RadioData__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static long new_RadioData__SWIG_2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return newHandle();
    }

    public static long new_RadioReceiver() {
        return newHandle();
    }

    public static long new_RecorderFactory(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static long new_RoutingManager__SWIG_0(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_RoutingManager__SWIG_1(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_SQLiteDataProvider(Object arg0) {
        return newHandle();
    }

    public static long new_SensorData__SWIG_0() {
        return newHandle();
    }

    public static long new_SensorData__SWIG_1(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_SensorData__SWIG_2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return newHandle();
    }

    public static long new_StrategyFactory() {
        return newHandle();
    }

    public static long new_Time__SWIG_0() {
        return newHandle();
    }

    public static long new_Time__SWIG_1(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_Time__SWIG_2(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_ZoneUpdate() {
        return newHandle();
    }

    /**
     * Returns 0, unlike CppFutureOfCacheManagerStatus_get, which returns the refusal code.
     */
    public static int CppFutureOfNetworkStatus_get(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean CppFutureOfNetworkStatus_valid(Object arg0, Object arg1) {
        return false;
    }

    public static void CppFutureOfNetworkStatus_wait_complete(Object arg0, Object arg1) {
    }

    public static int CppFutureOfNetworkStatus_wait_for(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long CppVectorOfCoordinate2D_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfCoordinate2D_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfCoordinate2D_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfCoordinate2D_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfCoordinate2D_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfCoordinate2D_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfCoordinate2D_size(Object arg0, Object arg1) {
        return 0;
    }

    public static long CppVectorOfDoubles_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfDoubles_clear(Object arg0, Object arg1) {
    }

    public static double CppVectorOfDoubles_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfDoubles_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfDoubles_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfDoubles_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfDoubles_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfPositions_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfPositions_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfPositions_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfPositions_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean CppVectorOfPositions_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfPositions_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfPositions_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfPositions_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void FrontendPositionSmoother_animTo__SWIG_0(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    }

    public static void FrontendPositionSmoother_animTo__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    }

    public static long FrontendPositionSmoother_getAimPosition(Object arg0, Object arg1) {
        return 0;
    }

    public static float FrontendPositionSmoother_getCurrentAccuracy(Object arg0, Object arg1) {
        return 0;
    }

    public static long FrontendPositionSmoother_getCurrentPosition(Object arg0, Object arg1) {
        return 0;
    }

    public static void FrontendPositionSmoother_setJumpThreshold(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void FrontendPositionSmoother_setTo(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    }

    public static void FrontendPositionSmoother_stop(Object arg0, Object arg1) {
    }

    public static void ICalibrationProviderListener_notifyFetchDone(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static int ICalibrationProvider_addListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void ICalibrationProvider_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void ICalibrationProvider_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static int ICalibrationProvider_fetchCalibrationFromServer(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return 0;
    }

    public static String ICalibrationProvider_getPathToCacheFile(Object arg0, Object arg1) {
        return "";
    }

    public static int ICalibrationProvider_initialize(Object arg0, Object arg1) {
        return 0;
    }

    public static int ICalibrationProvider_removeListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void IFrontendPositionReceiver_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IFrontendPositionReceiver_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IFrontendPositionReceiver_onStart(Object arg0, Object arg1) {
    }

    public static void IFrontendPositionReceiver_onStop(Object arg0, Object arg1) {
    }

    public static long IndoorsHttpHeader_API_KEY_get() {
        return 0;
    }

    public static long IndoorsHttpHeader_CLIENT_TIME_get() {
        return 0;
    }

    public static long IndoorsHttpHeader_MOBILE_UID_get() {
        return 0;
    }

    public static long IndoorsHttpHeader_REQUEST_UUID_get() {
        return 0;
    }

    public static boolean IndoorsHttpHeader_equals(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static String IndoorsHttpHeader_getName(Object arg0, Object arg1) {
        return "";
    }

    /**
     * The LocatorParamsDefault getters return only 0 or false. These do not match any defaults the
     * native library carries.
     */
    public static boolean LocatorParamsDefault_kAccuracyCalculationEnabled_get() {
        return false;
    }

    public static double LocatorParamsDefault_kAccuracyConfidence_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kBackJumpFilterEnabled_get() {
        return false;
    }

    public static boolean LocatorParamsDefault_kBatteryReportsEnabled_get() {
        return false;
    }

    public static boolean LocatorParamsDefault_kClampAccuracyEnabled_get() {
        return false;
    }

    public static long LocatorParamsDefault_kContextDetectionFilterMovementSearchRange_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kDeadZoneFilterEnabled_get() {
        return false;
    }

    public static double LocatorParamsDefault_kDefaultRadioPositionVar_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipBleCovScale_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipBleLatencyAddon_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kFlipBlePreselectedPoints_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kFlipBleRelevantPoints_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipBleTapDuration_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kFlipMinNetworks_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipSwitchoverThreshold_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipTimeout_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipUpdateThreshold_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipWifiCovScale_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipWifiLatencyAddon_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipWifiMaxScanDuration_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipWifiMinScanDuration_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kFlipWifiPreselectedPoints_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kFlipWifiRelevantPoints_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFlipWifiScanThreshold_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kFloorChangeFilterPortalDistance_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGPSAccuracyThreshold_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kGPSFallbackThreshold_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kGkfBackwardStages_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfCovScale_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfEstimateTimeout_get() {
        return 0;
    }

    public static long LocatorParamsDefault_kGkfForwardStages_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfLatencyAddon_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfMaxUpdateDistance_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfMaxUpdateHeadingOffset_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfMaxUpdateLengthAlpha_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kGkfMinInterval_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kGkfPathSnap_get() {
        return false;
    }

    public static double LocatorParamsDefault_kGkfPropagateTimeout_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kGkfStepPropagation_get() {
        return false;
    }

    public static boolean LocatorParamsDefault_kGpsFallbackFilterEnabled_get() {
        return false;
    }

    public static int LocatorParamsDefault_kKalmanFilter_get() {
        return 0;
    }

    public static int LocatorParamsDefault_kLocationSelector_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kPdrDoUserDirection_get() {
        return false;
    }

    public static double LocatorParamsDefault_kPdrMinAmplitude_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kPdrRelativeYaw_get() {
        return false;
    }

    public static boolean LocatorParamsDefault_kPdrUseOsYaw_get() {
        return false;
    }

    public static boolean LocatorParamsDefault_kPortalCheckEnabled_get() {
        return false;
    }

    public static boolean LocatorParamsDefault_kPressureCheckEnabled_get() {
        return false;
    }

    public static int LocatorParamsDefault_kRadioLocator_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kStabilizationFilterEnabled_get() {
        return false;
    }

    public static double LocatorParamsDefault_kTXStatisticsGeneratorWeighterOffset_get() {
        return 0;
    }

    public static double LocatorParamsDefault_kTXStatisticsGeneratorWeighterSteepness_get() {
        return 0;
    }

    public static boolean LocatorParamsDefault_kVerboseLoggingEnabled_get() {
        return false;
    }

    public static void Log_error(Object arg0, Object arg1, Object arg2) {
    }

    public static void Log_info(Object arg0, Object arg1, Object arg2) {
    }

    public static void Log_setLogDir(Object arg0) {
    }

    public static void Log_setMinLogLevel(Object arg0) {
    }

    public static void Log_setStdErrThreshold(Object arg0) {
    }

    public static void Log_setVerboseLevel(Object arg0) {
    }

    public static void Log_warning(Object arg0, Object arg1, Object arg2) {
    }

    public static String MockClock_NAME_get() {
        return "";
    }

    /**
     * Returns 0 for any input. Every other _SWIGUpcast here passes the handle through, and a real
     * upcast of a non-null pointer is non-zero.
     */
    public static long MockClock_SWIGUpcast(Object arg0) {
        return 0;
    }

    public static String MockClock_getClockName(Object arg0, Object arg1) {
        return "";
    }

    public static long MockClock_now(Object arg0, Object arg1) {
        return 0;
    }

    public static void MockClock_setSpeed(Object arg0, Object arg1, Object arg2) {
    }

    public static void MockClock_start__SWIG_0(Object arg0, Object arg1, Object arg2) {
    }

    public static void MockClock_start__SWIG_1(Object arg0, Object arg1) {
    }

    public static void MockClock_stop(Object arg0, Object arg1) {
    }

    public static long TimeProfiler_getLapTime(Object arg0, Object arg1) {
        return 0;
    }

    public static long TimeProfiler_getTimeFromStart(Object arg0, Object arg1) {
        return 0;
    }

    public static void TimeProfiler_printAndRestartLapTime__SWIG_0(Object arg0, Object arg1, Object arg2) {
    }

    public static void TimeProfiler_printAndRestartLapTime__SWIG_1(Object arg0, Object arg1) {
    }

    public static void TimeProfiler_printTimeFromStart__SWIG_0(Object arg0, Object arg1, Object arg2) {
    }

    public static void TimeProfiler_printTimeFromStart__SWIG_1(Object arg0, Object arg1) {
    }

    public static void TimeProfiler_resetMinPrintableDeltaTime(Object arg0, Object arg1) {
    }

    public static void TimeProfiler_setMinPrintableDeltaTime(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void delete_CppFutureOfNetworkStatus(Object arg0) {
    }

    public static void delete_CppVectorOfCoordinate2D(Object arg0) {
    }

    public static void delete_CppVectorOfDoubles(Object arg0) {
    }

    public static void delete_CppVectorOfPositions(Object arg0) {
    }

    public static void delete_FrontendPositionSmoother(Object arg0) {
    }

    public static void delete_ICalibrationProvider(Object arg0) {
    }

    public static void delete_ICalibrationProviderListener(Object arg0) {
    }

    public static void delete_IFrontendPositionReceiver(Object arg0) {
    }

    public static void delete_LocatorParamsDefault(Object arg0) {
    }

    public static void delete_Log(Object arg0) {
    }

    public static void delete_TimeProfiler(Object arg0) {
    }

    public static long new_CppFutureOfNetworkStatus__SWIG_0() {
        return newHandle();
    }

    public static long new_CppFutureOfNetworkStatus__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfCoordinate2D__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfCoordinate2D__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfDoubles__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfDoubles__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfPositions__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfPositions__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_FrontendPositionSmoother(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_ICalibrationProvider() {
        return newHandle();
    }

    public static long new_IFrontendPositionReceiver() {
        return newHandle();
    }

    public static long new_LocatorParamsDefault() {
        return newHandle();
    }

    public static long new_Log() {
        return newHandle();
    }

    public static long new_MockClock__SWIG_0(Object arg0) {
        return newHandle();
    }

    public static long new_MockClock__SWIG_1() {
        return newHandle();
    }

    public static long new_TimeProfiler__SWIG_0(Object arg0) {
        return newHandle();
    }

    public static long new_TimeProfiler__SWIG_1() {
        return newHandle();
    }

    public static long new_TimeProfiler__SWIG_2(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_TimeProfiler__SWIG_3(Object arg0, Object arg1) {
        return newHandle();
    }

    public static void CppVectorOfCoordinate2D_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void CppVectorOfDoubles_add(Object arg0, Object arg1, Object arg2) {
    }

    public static void ICalibrationProviderListener_notifyErrorStatus(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static void IFrontendPositionReceiver_onUpdate(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    }

    public static void Log_debug(Object arg0, Object arg1, Object arg2) {
    }

    public static void MockClock_setNow(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void delete_MockClock(Object arg0) {
    }
}
