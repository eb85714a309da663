// Stand-in for the native side of the indoor positioning SDK toolkit: com.norlavik.locator.indoorstoolkitJNI
// is the SWIG/JNI bridge to the optional libIndoorsToolkit.so, which is not available. Plain Java
// bodies: nothing is recorded or measured; each call does nothing and returns an empty value, and
// constructors hand out opaque non-zero handles.

package com.norlavik.locator;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicLong;

public class indoorstoolkitJNI {

    /**
     * Counter behind newHandle: it starts at 0x1000 and getAndAdd returns the old value, so the
     * first three handles are 0x1000, 0x1010 and 0x1020. No C++ object is allocated, whereas
     * SWIG's native constructors return the address of a newly created object.
     */
    private static final AtomicLong HANDLES = new AtomicLong(0x1000L);

    private static long newHandle() {
        return HANDLES.getAndAdd(16L);
    }

    public static int BeaconMeasureController_addBeaconAt(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return 0;
    }

    public static boolean BeaconMeasureController_addStrongestBeaconAt(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static void BeaconMeasureController_cancel(Object arg0, Object arg1) {
    }

    /**
     * This getter, like every other long-returning getter in this stub, gives 0 regardless of its
     * arguments. That is the null pointer in SWIG's handle convention, where the native side would
     * return an object address.
     */
    public static long BeaconMeasureController_getAllBeaconLocations(Object arg0, Object arg1) {
        return 0;
    }

    public static long BeaconMeasureController_getLiveBeaconVector(Object arg0, Object arg1) {
        return 0;
    }

    public static long BeaconMeasureController_getRawLiveBeaconVector(Object arg0, Object arg1) {
        return 0;
    }

    public static int BeaconMeasureController_registerListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static int BeaconMeasureController_removeBeacon(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static int BeaconMeasureController_startScanning(Object arg0, Object arg1) {
        return 0;
    }

    public static int BeaconMeasureController_stopScanning(Object arg0, Object arg1) {
        return 0;
    }

    public static int BeaconMeasureController_unregisterListener(Object arg0, Object arg1, Object arg2, Object arg3) {
        return 0;
    }

    public static void BeaconMeasureController_upload(Object arg0, Object arg1) {
    }

    public static int Beacon_major_value_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Beacon_major_value_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int Beacon_minor_value_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Beacon_minor_value_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String Beacon_name_get(Object arg0, Object arg1) {
        return "";
    }

    public static void Beacon_name_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int Beacon_radio_type_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Beacon_radio_type_set(Object arg0, Object arg1, Object arg2) {
    }

    public static int Beacon_rssi_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Beacon_rssi_set(Object arg0, Object arg1, Object arg2) {
    }

    public static String Beacon_uuid_get(Object arg0, Object arg1) {
        return "";
    }

    public static void Beacon_uuid_set(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfBeacons_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfBeacons_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfBeacons_clear(Object arg0, Object arg1) {
    }

    /**
     * Gives 0 for any index. SWIG's vector wrapper instead throws IndexOutOfBoundsException for an
     * index outside the vector, and with size reporting 0 here, every index would be outside it.
     */
    public static long CppVectorOfBeacons_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    /**
     * Reports false even though CppVectorOfBeacons_size gives 0, whereas a real std::vector of
     * size 0 reports empty.
     */
    public static boolean CppVectorOfBeacons_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfBeacons_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfBeacons_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfBeacons_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void IBeaconMeasureControllerListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBeaconMeasureControllerListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IBeaconMeasureControllerListener_finishedUploads(Object arg0, Object arg1, Object arg2) {
    }

    public static void IBeaconMeasureControllerListener_updateBeaconList(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IOnDemandRecorderListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IOnDemandRecorderListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IOnDemandRecorderListener_notifyNoRadioData(Object arg0, Object arg1) {
    }

    public static void IOnDemandRecorderListener_notifyNoStepsData(Object arg0, Object arg1) {
    }

    public static boolean OnDemandRecorder_AvailableData_acceleration_available_get(Object arg0, Object arg1) {
        return false;
    }

    public static void OnDemandRecorder_AvailableData_acceleration_available_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean OnDemandRecorder_AvailableData_all_available_get(Object arg0, Object arg1) {
        return false;
    }

    public static void OnDemandRecorder_AvailableData_all_available_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean OnDemandRecorder_AvailableData_ground_truth_available_get(Object arg0, Object arg1) {
        return false;
    }

    public static void OnDemandRecorder_AvailableData_ground_truth_available_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean OnDemandRecorder_AvailableData_radio_data_available_get(Object arg0, Object arg1) {
        return false;
    }

    public static void OnDemandRecorder_AvailableData_radio_data_available_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean OnDemandRecorder_AvailableData_rotation_data_available_get(Object arg0, Object arg1) {
        return false;
    }

    public static void OnDemandRecorder_AvailableData_rotation_data_available_set(Object arg0, Object arg1, Object arg2) {
    }

    public static boolean OnDemandRecorder_AvailableData_steps_available_get(Object arg0, Object arg1) {
        return false;
    }

    public static void OnDemandRecorder_AvailableData_steps_available_set(Object arg0, Object arg1, Object arg2) {
    }

    public static void OnDemandRecorder_addMetadata(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void OnDemandRecorder_cancel(Object arg0, Object arg1) {
    }

    public static void OnDemandRecorder_finish__SWIG_0(Object arg0, Object arg1) {
    }

    public static void OnDemandRecorder_finish__SWIG_1(Object arg0, Object arg1, Object arg2) {
    }

    public static long OnDemandRecorder_finish_pb(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static long OnDemandRecorder_getAvailableData(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean OnDemandRecorder_getMetadata(Object arg0, Object arg1, Object arg2, Object arg3) {
        return false;
    }

    public static String OnDemandRecorder_getRandomId(Object arg0, Object arg1) {
        return "";
    }

    public static void OnDemandRecorder_setListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void OnDemandRecorder_setRadioTypeEnabled(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void OnDemandRecorder_start(Object arg0, Object arg1) {
    }

    public static void OnDemandRecorder_stop(Object arg0, Object arg1) {
    }

    public static String ToolkitRecorderFactory_getAPIKey(Object arg0, Object arg1) {
        return "";
    }

    public static long ToolkitRecorderFactory_getBeaconMeasureController(Object arg0, Object arg1) {
        return 0;
    }

    public static String ToolkitRecorderFactory_getDeviceName(Object arg0, Object arg1) {
        return "";
    }

    public static String ToolkitRecorderFactory_getMobileUID(Object arg0, Object arg1) {
        return "";
    }

    public static String ToolkitRecorderFactory_getOSVersion(Object arg0, Object arg1) {
        return "";
    }

    public static long ToolkitRecorderFactory_getOnDemandRecorder(Object arg0, Object arg1) {
        return 0;
    }

    public static String ToolkitRecorderFactory_getSDKVersion(Object arg0, Object arg1) {
        return "";
    }

    public static void ToolkitRecorderFactory_setAPIKey(Object arg0, Object arg1, Object arg2) {
    }

    public static void ToolkitRecorderFactory_setDeviceName(Object arg0, Object arg1, Object arg2) {
    }

    public static void ToolkitRecorderFactory_setMobileUID(Object arg0, Object arg1, Object arg2) {
    }

    public static void ToolkitRecorderFactory_setOSVersion(Object arg0, Object arg1, Object arg2) {
    }

    public static void ToolkitRecorderFactory_setSDKVersion(Object arg0, Object arg1, Object arg2) {
    }

    /**
     * Empty, as is every delete_ method in this stub. SWIG's delete wrappers free the C++ object,
     * but here nothing is released.
     */
    public static void delete_Beacon(Object arg0) {
    }

    public static void delete_BeaconMeasureController(Object arg0) {
    }

    public static void delete_CppVectorOfBeacons(Object arg0) {
    }

    public static void delete_IBeaconMeasureControllerListener(Object arg0) {
    }

    public static void delete_IOnDemandRecorderListener(Object arg0) {
    }

    public static void delete_OnDemandRecorder(Object arg0) {
    }

    public static void delete_OnDemandRecorder_AvailableData(Object arg0) {
    }

    public static void delete_ToolkitRecorderFactory(Object arg0) {
    }

    public static long new_Beacon__SWIG_0() {
        return newHandle();
    }

    public static long new_Beacon__SWIG_1(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static long new_CppVectorOfBeacons__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfBeacons__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_IBeaconMeasureControllerListener() {
        return newHandle();
    }

    public static long new_IOnDemandRecorderListener() {
        return newHandle();
    }

    public static long new_OnDemandRecorder_AvailableData() {
        return newHandle();
    }

    public static long new_ToolkitRecorderFactory(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static String Application_getApiKey(Object arg0, Object arg1) {
        return "";
    }

    public static int Application_getId(Object arg0, Object arg1) {
        return 0;
    }

    public static String Application_getName(Object arg0, Object arg1) {
        return "";
    }

    public static long BuildingInformation_HeatmapDTO_data_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void BuildingInformation_addGroundTruth(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static double BuildingInformation_calculateCoverage(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static boolean BuildingInformation_fetchRecordingData(Object arg0, Object arg1) {
        return false;
    }

    public static void BuildingInformation_finishRecording(Object arg0, Object arg1, Object arg2) {
    }

    public static long BuildingInformation_getHeatmapDTO(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static double BuildingInformation_getHeatmapGranularity(Object arg0, Object arg1) {
        return 0;
    }

    public static int BuildingInformation_getValidRecordingCount(Object arg0, Object arg1) {
        return 0;
    }

    public static void BuildingInformation_setHeatmapGranularity(Object arg0, Object arg1, Object arg2) {
    }

    public static long BuildingInformation_suggestNext(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return 0;
    }

    public static void BuildingInformation_updateHeatmaps(Object arg0, Object arg1) {
    }

    public static long CppVectorOfApplications_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfApplications_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfApplications_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    /**
     * Same as CppVectorOfBeacons_isEmpty: it reports false although the matching size call gives
     * 0.
     */
    public static boolean CppVectorOfApplications_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfApplications_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfApplications_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfApplications_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfVectorOfDouble_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static long CppVectorOfVectorOfDouble_capacity(Object arg0, Object arg1) {
        return 0;
    }

    public static void CppVectorOfVectorOfDouble_clear(Object arg0, Object arg1) {
    }

    public static long CppVectorOfVectorOfDouble_get(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    /**
     * Same as CppVectorOfBeacons_isEmpty: it reports false although the matching size call gives
     * 0.
     */
    public static boolean CppVectorOfVectorOfDouble_isEmpty(Object arg0, Object arg1) {
        return false;
    }

    public static void CppVectorOfVectorOfDouble_reserve(Object arg0, Object arg1, Object arg2) {
    }

    public static void CppVectorOfVectorOfDouble_set(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static long CppVectorOfVectorOfDouble_size(Object arg0, Object arg1) {
        return 0;
    }

    public static void IUploadMonitorListener_change_ownership(Object arg0, Object arg1, Object arg2) {
    }

    public static void IUploadMonitorListener_director_connect(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IUploadMonitorListener_finishedUpload(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void IUploadMonitorListener_startedUpload(Object arg0, Object arg1, Object arg2) {
    }

    public static long SlamManager_getLatestSlamJob(Object arg0, Object arg1) {
        return 0;
    }

    public static boolean SlamManager_getSlamJobsList(Object arg0, Object arg1) {
        return false;
    }

    public static boolean SlamManager_startSlamJob(Object arg0, Object arg1) {
        return false;
    }

    public static long Suggestion_map_point_get(Object arg0, Object arg1) {
        return 0;
    }

    public static void Suggestion_map_point_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static boolean Suggestion_reachable_get(Object arg0, Object arg1) {
        return false;
    }

    public static void Suggestion_reachable_set(Object arg0, Object arg1, Object arg2) {
    }

    public static long Toolkit_getApplications(Object arg0, Object arg1) {
        return 0;
    }

    /** The licence server stand-in refuses every log-in. */
    public static int Toolkit_login(Object arg0, Object arg1, Object arg2, Object arg3) {
        return LoginResult.LOGIN_FAILED.swigValue();
    }

    public static long UploadMonitor_getPendingUploads(Object arg0, Object arg1) {
        return 0;
    }

    public static long UploadMonitor_triggerUpload(Object arg0, Object arg1) {
        return 0;
    }

    public static void delete_Application(Object arg0) {
    }

    public static void delete_BuildingInformation(Object arg0) {
    }

    public static void delete_BuildingInformation_HeatmapDTO(Object arg0) {
    }

    public static void delete_CppVectorOfApplications(Object arg0) {
    }

    public static void delete_CppVectorOfVectorOfDouble(Object arg0) {
    }

    public static void delete_IUploadMonitorListener(Object arg0) {
    }

    public static void delete_SlamManager(Object arg0) {
    }

    public static void delete_Suggestion(Object arg0) {
    }

    public static void delete_Toolkit(Object arg0) {
    }

    public static void delete_UploadMonitor(Object arg0) {
    }

    public static long new_Application__SWIG_0() {
        return newHandle();
    }

    public static long new_Application__SWIG_1(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_BuildingInformation(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static long new_BuildingInformation_HeatmapDTO() {
        return newHandle();
    }

    public static long new_CppVectorOfApplications__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfApplications__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_CppVectorOfVectorOfDouble__SWIG_0() {
        return newHandle();
    }

    public static long new_CppVectorOfVectorOfDouble__SWIG_1(Object arg0) {
        return newHandle();
    }

    public static long new_IUploadMonitorListener() {
        return newHandle();
    }

    public static long new_SlamManager(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return newHandle();
    }

    public static long new_Suggestion(Object arg0, Object arg1, Object arg2) {
        return newHandle();
    }

    public static long new_Toolkit(Object arg0, Object arg1) {
        return newHandle();
    }

    public static long new_UploadMonitor(Object arg0, Object arg1) {
        return newHandle();
    }

    public static void BuildingInformation_HeatmapDTO_data_set(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void CppVectorOfApplications_add(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void UploadMonitor_setListener(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
