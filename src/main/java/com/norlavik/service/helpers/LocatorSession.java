/*
 * Builds and owns the native locator components for one service session, on top of a
 * WorkerHelperBase thread. initialize loads the native libraries, then creates the objects in
 * dependency order. First come the network provider and NetworkManager, then the Wi-Fi, location
 * and optional sensor providers, and the CacheManager. The InputManager takes all of these, and
 * the routing manager, information hub and two recorder factories are built on it. Other helpers
 * read the components through the getters after initialize, and stop deletes them; setApiKey and
 * setCredentials push authentication into the network layer and factories.
 */
package com.norlavik.service.helpers;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import com.norlavik.data.HttpUrlNetworkProvider;
import com.norlavik.data.NativeLoader;
import com.norlavik.locator.CacheManager;
import com.norlavik.locator.InformationHub;
import com.norlavik.locator.InputManager;
import com.norlavik.locator.LocatorParams;
import com.norlavik.locator.NetworkManager;
import com.norlavik.locator.RecorderFactory;
import com.norlavik.locator.RoutingManager;
import com.norlavik.locator.ToolkitRecorderFactory;
import com.norlavik.service.IdGenerator;
import com.norlavik.wifi.WifiCallback;
import com.norlavik.wifi.WifiRadioProvider;
import com.norlavik.wifi.WifiService;

import java.io.File;

public class LocatorSession extends WorkerHelperBase {

    private CacheManager cacheManager;
    private Context context;
    private HttpUrlNetworkProvider dataStore;
    private InformationHub informationHub;
    private InputManager inputManager;
    private com.norlavik.location.AndroidLocationProvider locationProvider;
    private NetworkManager networkManager;
    private RecorderFactory recorderFactory;
    private RoutingManager routingManager;
    private com.norlavik.sensor.SensorProvider sensorProvider;
    private ToolkitRecorderFactory toolkitRecorderFactory;
    private WifiRadioProvider wifiScanner;

    public void initialize(Context context, File cacheDirectory, WifiCallback wifiCallbackBackground,
                           WifiCallback wifiCallbackForeground, boolean offline) {
        super.start(cacheDirectory);
        // Native libraries are loaded before any of the native-backed objects below are
        // constructed.
        NativeLoader.loadLibraries();
        this.context = context;

        // getCacheSubdirectory returns null when a directory cannot be created, and the
        // getAbsolutePath calls below then throw a NullPointerException.
        File generalCacheDirectory = getCacheSubdirectory("cache");
        File recordingsCacheDirectory = getCacheSubdirectory("mmt");

        dataStore = new HttpUrlNetworkProvider(context);
        networkManager = new NetworkManager(recordingsCacheDirectory.getAbsolutePath());
        // The manager gets its data provider before the base URL, UID and auth are set on it.
        networkManager.init(dataStore);

        String baseUrl = LocatorParams.getKCustomApiServerUrl();
        // An empty custom URL selects the default: https on port 443, on a host named after the
        // server instance.
        if (baseUrl.isEmpty()) {
            String protocol = "https";
            String PORT = "443";
            baseUrl = String.format("%s://%s.locator.example:%s/api/rest/", protocol, LocatorParams.getKServerInstance(),
                                    PORT);
        }
        networkManager.setDefaultBaseUrl(baseUrl);

        // The same id string is reused as the network UID and as each recorder factory's mobile
        // UID.
        String defaultUID = IdGenerator.getInstance(context).getId() + "";
        networkManager.setDefaultUID(defaultUID);

        wifiScanner = new WifiRadioProvider(context, WifiService.INSTANCE, wifiCallbackBackground,
                                            wifiCallbackForeground);
        this.locationProvider = new com.norlavik.location.AndroidLocationProvider(this.context);
        // Built on the network manager, and created before InputManager, which takes it as an
        // argument.
        cacheManager = new CacheManager(networkManager, generalCacheDirectory.getAbsolutePath());

        String releaseVersion = Build.VERSION.RELEASE;
        // "6.0.0" must match exactly, while "4.4" is a substring match, so a release such as
        // "4.4.2" also takes this branch.
        if (releaseVersion.equals("6.0.0") || releaseVersion.contains("4.4")) {
            // these Android versions get an additional sensor provider
            sensorProvider = new com.norlavik.sensor.SensorProvider(this.context);
            this.inputManager = new InputManager(this.wifiScanner, this.sensorProvider, this.locationProvider,
                                                 this.cacheManager, networkManager);
        } else {
            this.inputManager = new InputManager(this.wifiScanner, this.locationProvider, this.cacheManager,
                                                 networkManager);

        }

        String recordingsBaseUrl = LocatorParams.getKCustomRecordingsServerUrl();
        if (recordingsBaseUrl.isEmpty()) {
            String protocol = "https";
            String PORT = "443";
            recordingsBaseUrl = String.format("%s://%s.locator.example:%s/recordings-api/", protocol,
                                              LocatorParams.getKServerInstance(), PORT);
        }
        // Settings are written through the InputManager, so they must come after its construction.
        inputManager.writeSetting(LocatorParams.getKRecordingServerBaseUrl(), recordingsBaseUrl);
        inputManager.writeSetting(LocatorParams.getKSlamServerUrl(), "https://slam-diy-test.locator.example:443/");

        this.routingManager = new RoutingManager(this.inputManager);

        this.informationHub = new InformationHub(this.inputManager);

        // Both factories get identical version strings; for a release string of "10", osVersion is
        // "android-10".
        String sdkVersion = "4.14.1";
        String osVersion = "android-" + releaseVersion;
        this.recorderFactory = new RecorderFactory(this.inputManager, networkManager,
                                                   recordingsCacheDirectory.getAbsolutePath());
        this.recorderFactory.setDeviceName(com.norlavik.service.DeviceInfo.getDeviceInfo());
        this.recorderFactory.setSDKVersion(sdkVersion);
        this.recorderFactory.setOSVersion(osVersion);
        this.recorderFactory.setMobileUID(defaultUID);

        this.toolkitRecorderFactory = new ToolkitRecorderFactory(this.inputManager, networkManager,
                                                                 recordingsCacheDirectory.getAbsolutePath());
        this.toolkitRecorderFactory.setDeviceName(com.norlavik.service.DeviceInfo.getDeviceInfo());
        this.toolkitRecorderFactory.setSDKVersion(sdkVersion);
        this.toolkitRecorderFactory.setOSVersion(osVersion);
        this.toolkitRecorderFactory.setMobileUID(defaultUID);

        // Offline mode is applied last, after every component already holds the provider.
        this.dataStore.setOffline(offline);
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public Context getContext() {
        return context;
    }

    public InformationHub getInformationHub() {
        return informationHub;
    }

    public InputManager getInputManager() {
        return inputManager;
    }

    public RecorderFactory getRecorderFactory() {
        return recorderFactory;
    }

    public RoutingManager getRoutingManager() {
        return routingManager;
    }

    public ToolkitRecorderFactory getToolkitRecorderFactory() {
        return toolkitRecorderFactory;
    }

    public WifiRadioProvider getWifiScanner() {
        return wifiScanner;
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    public void stop() {
        // The handler thread is stopped first, so no posted work touches the components being
        // deleted; the CacheManager is not deleted here.
        super.stop();
        this.recorderFactory.delete();
        this.recorderFactory = null;

        this.toolkitRecorderFactory.delete();
        this.toolkitRecorderFactory = null;

        this.informationHub.delete();
        this.informationHub = null;

        this.networkManager.delete();
        this.networkManager = null;

        this.inputManager.delete();
        this.inputManager = null;

        this.dataStore.delete();
        this.dataStore = null;

        // The native wrapper is released with delete and then the provider is shut down, and the
        // Wi-Fi and sensor providers follow the same delete-then-close order.
        this.locationProvider.delete();
        this.locationProvider.shutdown();
        this.locationProvider = null;

        this.wifiScanner.delete();
        this.wifiScanner.close();
        this.wifiScanner = null;

        // sensorProvider is only set when initialize took the sensor branch.
        if (sensorProvider != null) {
            this.sensorProvider.delete();
            this.sensorProvider.release();
            this.sensorProvider = null;
        }

        this.routingManager.delete();
        this.routingManager = null;
    }

    /**
     * Requires initialize. The key reaches the network manager and both recorder factories, and
     * then the cache manager is asked to refresh.
     */
    public void setApiKey(String key) {
        networkManager.setDefaultApiKey(key);
        recorderFactory.setAPIKey(key);
        toolkitRecorderFactory.setAPIKey(key);
        cacheManager.refreshCache();
    }

    public void setCredentials(String username, String password) {
        // If either value is null, nothing changes and any earlier credentials stay set.
        if (username != null && password != null) {
            networkManager.setDefaultAuth(username, password);
        }
    }
}
