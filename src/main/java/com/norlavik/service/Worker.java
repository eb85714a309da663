/*
 * Runs an Android bound service that exposes a set of locating components to client processes
 * through a Messenger. onBind loads native libraries and creates a cached executor and a
 * HandlerThread-backed Messenger. It also creates the optional WiFi and Bluetooth scanners and
 * wires LocationService, LocatorController, ClientMessageHandler, LocatorSession and
 * BuildingCacheHelper together. Each incoming Message carries a MessageType ordinal;
 * IncomingHandler turns it into a ServiceCommand and runs it on the handler thread. Commands call
 * back into Worker for the Messenger-keyed client map, for replies and for copying bundled map
 * assets. onDestroy stops the scanners, then tears the rest down on another thread under the
 * static lock it shares with onBind.
 */
package com.norlavik.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresPermission;

import com.norlavik.data.FactoryDataResetter;
import com.norlavik.data.NativeLoader;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.LocalizationParameters;
import com.norlavik.service.helpers.BuildingCacheHelper;
import com.norlavik.service.helpers.ClientMessageHandler;
import com.norlavik.service.helpers.DebugStreamHelper;
import com.norlavik.service.helpers.LocatorController;
import com.norlavik.service.helpers.LocatorSession;
import com.norlavik.service.messages.AddMapDirectoryCommand;
import com.norlavik.service.messages.CancelBuildingDownloadCommand;
import com.norlavik.service.messages.ControlDebugStreamCommand;
import com.norlavik.service.messages.ConvertToGeoCommand;
import com.norlavik.service.messages.DisablePredefinedRouteSnappingCommand;
import com.norlavik.service.messages.EnableEvaluationModeCommand;
import com.norlavik.service.messages.EnablePredefinedRouteSnappingCommand;
import com.norlavik.service.messages.EnableRouteSnappingCommand;
import com.norlavik.service.messages.ForegroundServiceCommand;
import com.norlavik.service.messages.GetDebugInfoCommand;
import com.norlavik.service.messages.GetImportedBuildingsCommand;
import com.norlavik.service.messages.GetOnlineBuildingsCommand;
import com.norlavik.service.messages.GetTileBitmapCommand;
import com.norlavik.service.messages.GetZonesCommand;
import com.norlavik.service.messages.LoadBuildingCommand;
import com.norlavik.service.messages.NoOpCommand;
import com.norlavik.service.messages.PauseScanningCommand;
import com.norlavik.service.messages.RegisterClientCommand;
import com.norlavik.service.messages.RegisterLocationListenerCommand;
import com.norlavik.service.messages.ReleaseEngineCommand;
import com.norlavik.service.messages.RemoveClientCommand;
import com.norlavik.service.messages.ResetToFactoryDefaultCommand;
import com.norlavik.service.messages.ResumeScanningCommand;
import com.norlavik.service.messages.RouteRequestMessage;
import com.norlavik.service.messages.ServiceCommand;
import com.norlavik.service.messages.SetDisableBackgroundDownloadsCommand;
import com.norlavik.service.messages.SetPredefinedRouteSnappingThresholdCommand;
import com.norlavik.service.messages.SetRouteSnappingThresholdCommand;
import com.norlavik.service.messages.StartLocalizationCommand;
import com.norlavik.service.messages.StartLocatingCommand;
import com.norlavik.service.messages.UnregisterLocationListenerCommand;
import com.norlavik.wifi.BluetoothBeaconScanner;
import com.norlavik.wifi.BluetoothScanner;
import com.norlavik.wifi.WifiCallback;
import com.norlavik.wifi.WifiFeatureChecks;
import com.norlavik.wifi.WifiScanner;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Every non-final field below stays null until onBind runs, so each lifecycle method after it
 * assumes the service has been bound at least once.
 */
public final class Worker extends Service {
    private static final Logger LOG;
    /**
     * Static, so all Worker instances in the process share it; it keeps setup in onBind from
     * overlapping the background teardown started by an earlier instance's onDestroy.
     */
    private static Object lock;

    /**
     * Maps each client's reply Messenger to its session. The same map is handed to LocationService
     * and ClientMessageHandler, and it is also changed from the handler thread and the teardown
     * thread, which is why it is a concurrent map.
     */
    private final ConcurrentHashMap<Messenger, ClientSession> clients = new ConcurrentHashMap<>();
    private Messenger messenger;
    private ListeningExecutorService executor;
    private LocatorSession locatorSession;
    private LocationService locationService;
    private BuildingCacheHelper buildingCacheHelper;
    private LocatorController locatorController;
    private ClientMessageHandler clientMessageHandler;
    private DebugStreamHelper debugStreamHelper;
    private HandlerThread handlerThread;
    /**
     * Stays null when the device lacks WiFi or the bind intent set runLocalisation to false;
     * callers check for null before use.
     */
    private WifiCallback wifiScanner;
    /**
     * Stays null unless runLocalisation is on and the device reports either the LE or the classic
     * Bluetooth feature.
     */
    private WifiCallback bluetoothScanner;

    static {
        // The anonymous subclass's enclosing class is Worker, so the logger is named after Worker.
        LOG = LoggerFactory.getLogger(new Object() {
        }.getClass().getEnclosingClass());
        lock = new Object();
    }

    public Worker() {
    }

    @Override
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public IBinder onBind(Intent intent) {
        LOG.info("onBind");
        // Intent extras default as follows: runLocalisation is on unless explicitly false, while
        // offline_mode and evaluation_mode are off unless explicitly true.
        boolean useUi = intent.getBooleanExtra("debug", false);
        boolean startLocating = intent.getBooleanExtra("runLocalisation", true);
        boolean useRecording = intent.getBooleanExtra("offline_mode", false);
        boolean inEvaluationMode = intent.getBooleanExtra("evaluation_mode", false);

        synchronized (lock) {
            // Loading the native libraries first means every component built below can rely on
            // them.
            NativeLoader.loadLibraries();

            // The name format has no placeholder, so every pool thread gets the same name. The
            // threads are daemon threads, so they do not keep the process alive on their own.
            ThreadFactory factory = new ThreadFactoryBuilder()
                    .setNameFormat("WorkerExecutor")
                    .setDaemon(true)
                    .build();
            this.executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(factory));

            this.handlerThread = new HandlerThread("Worker-HandlerThread");
            this.handlerThread.start();
            // Incoming messages are handled on this dedicated thread rather than the main thread,
            // one at a time in arrival order.
            messenger = new Messenger(new IncomingHandler(this.handlerThread.getLooper()));

            PackageManager packageManager = this.getPackageManager();

            if (packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI) && startLocating) {
                wifiScanner = new WifiScanner(executor, this);
                // Only notified once it exists, so a device without WiFi gets no WiFi scanning at
                // all.
                wifiScanner.onPriorityChanged();
            }

            if (startLocating) {
                // LE beacon scanning is preferred; the classic scanner is used only when LE is
                // absent but classic Bluetooth is present.
                if (WifiFeatureChecks.hasLeFeature(packageManager)) {
                    bluetoothScanner = new BluetoothBeaconScanner(this);
                } else if (WifiFeatureChecks.hasClassicFeature(packageManager)) {
                    bluetoothScanner = new BluetoothScanner(this);
                }
                if (bluetoothScanner != null) {
                    bluetoothScanner.onPriorityChanged();
                }
            }

            // Construction order matters: locatorController is passed to clientMessageHandler,
            // locatorSession must be initialised before buildingCacheHelper, and
            // locatorController.initialize needs both.
            this.locationService = new LocationService(this.executor, this.clients);

            this.locatorController = new LocatorController();
            this.locatorController.setEvaluationMode(inEvaluationMode);
            this.locatorController.setRotation(this.getCurrentOrientation());
            this.locationService.setLocatorController(this.locatorController);

            this.clientMessageHandler = new ClientMessageHandler(
                    this.locatorController,
                    this.locationService,
                    this.clients,
                    this.getBaseContext());

            this.locatorSession = new LocatorSession();
            if (useRecording) {
                LOG.info("Recording enabled");
            }

            // Either scanner may be null here, depending on device features and the
            // runLocalisation flag.
            this.locatorSession.initialize(this,
                    FactoryDataResetter.getDataDirectory(this),
                    this.bluetoothScanner,
                    this.wifiScanner,
                    useRecording);

            this.buildingCacheHelper = new BuildingCacheHelper();
            // Relies on locatorSession having been initialised on the previous line.
            this.buildingCacheHelper.initialize(this.locatorSession, FactoryDataResetter.getDataDirectory(this));
            this.locatorController.initialize(
                    FactoryDataResetter.getDataDirectory(this),
                    this.locationService,
                    this.locatorSession,
                    this.buildingCacheHelper);
            // Receives the same offline_mode flag that was passed to locatorSession.initialize.
            this.locatorController.setRecordingDisabled(useRecording);

            this.debugStreamHelper = new DebugStreamHelper();
        }

        // Clients talk to the service only through this binder; every message they send lands on
        // IncomingHandler.
        return this.messenger.getBinder();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // locatorController is assigned only in onBind, so this relies on the service having been
        // bound.
        this.locatorController.setRotation(getCurrentOrientation());
    }

    /**
     * Stops the WiFi and Bluetooth scanners, then stops the helpers, drops all clients
     * and shuts down the executor on a background thread.
     */
    @Override
    @RequiresPermission(allOf = {Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.BLUETOOTH_ADMIN})
    public void onDestroy() {
        LOG.info("destroying " + this);
        if (this.wifiScanner != null) {
            // Scanners are stopped synchronously on the calling thread, before the background
            // teardown begins.
            wifiScanner.onStop();
        }
        if (this.bluetoothScanner != null) {
            bluetoothScanner.onStop();
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                synchronized (Worker.lock) {
                    // Quitting the looper discards messages that have not been dispatched yet.
                    // join then waits for any command currently running in handleMessage, so no
                    // command can use the helpers after they are stopped below.
                    Worker.this.handlerThread.quit();

                    try {
                        Worker.this.handlerThread.join();
                    } catch (InterruptedException e) {
                        LOG.info("");
                    }

                    // Stops the controller first, then the building cache, then the session.
                    Worker.this.locatorController.stop();
                    Worker.this.buildingCacheHelper.stop();
                    Worker.this.locatorSession.stop();

                    for (ClientSession client : Worker.this.clients.values()) {
                        LOG.info("client not properly unregistered: " + client + " - killing");
                    }

                    // Clients still present were never unregistered. They are dropped without
                    // being notified.
                    Worker.this.clients.clear();
                    if (Worker.this.locationService.getEngine() != null) {
                        // Only released when an engine exists.
                        Worker.this.locationService.releaseEngine();
                    }

                    // shutdown lets tasks that were already submitted finish but accepts no new
                    // ones.
                    Worker.this.executor.shutdown();
                }
                LOG.info("destroyed " + Worker.this);
            }
        };
        thread.start();
    }

    private LocatorController.Rotation getCurrentOrientation() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // getOrientation yields the display rotation, 0 to 3. It indexes Rotation.values(), so
        // Rotation must list its constants in that order with at least four of them. For example,
        // a value of 1 selects values()[1].
        int rotation = display.getOrientation();

        return LocatorController.Rotation.values()[rotation];
    }

    public ClientSession getClient(Messenger messenger) {
        // ConcurrentHashMap rejects null keys, so a null messenger throws NullPointerException
        // instead of returning null.
        return clients.get(messenger);
    }

    public void removeClient(ClientSession clientSession) {
        // Removes by the session's own messenger. A later session registered under the same
        // messenger would also be removed.
        this.clients.remove(clientSession.messenger);
    }

    public ClientSession getClientFromMessage(Message msg) {
        Bundle bundle = msg.getData();
        // The client is identified by the Messenger stored under "mainListener" in the message
        // data. If that key is missing, the null key makes get throw NullPointerException. An
        // unknown messenger yields null.
        Messenger listener = bundle.getParcelable("mainListener");
        return this.clients.get(listener);
    }

    /**
     * Copies the .idm and .idp files from the "maps" asset directory into the session's
     * "assets/" directory, deletes files there that are no longer among the assets and
     * registers that directory as a map directory.
     */
    public void copyMaps(ClientSession session) {
        long t1 = System.currentTimeMillis();
        String[] idpFileNames = new String[0];
        try {
            // A missing maps asset directory ends the method early without registering any map
            // directory.
            idpFileNames = this.getAssets().list("maps");
        } catch (IOException e) {
            LOG.info("copyMaps() assets not found");
            return;
        }
        if (idpFileNames == null) {
            return;
        }
        File destDir = new File(session.directory, "assets/");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        // Starts as every file currently in the destination. Each bundled map name is struck off
        // below, and whatever remains is deleted at the end, including files that are neither .idm
        // nor .idp.
        List<String> listOfOldIdmFiles = Lists.newArrayList(Arrays.asList(destDir.list()));

        for (String filename : idpFileNames) {
            if (!filename.endsWith(".idm") && !filename.endsWith(".idp")) {
                continue;
            }

            // Struck off before the asset is read, so an existing copy survives even when the
            // asset cannot be read on this run. For example, with destination a.idm, b.idp and
            // old.idm, and assets a.idm and b.idp, only old.idm is deleted.
            listOfOldIdmFiles.remove(filename);

            byte[] buffer = new byte[10240];
            long size = 0;
            try {
                AssetFileDescriptor afd = this.getAssets().openFd("maps/" + filename);
                try {
                    // The descriptor length is taken as the size without further checks, so a zero
                    // length still proceeds to the copy step.
                    size = afd.getLength();
                } finally {
                    afd.close();
                }
            } catch (IOException e) {
                // compressed assets cannot be opened as file descriptors, so count the bytes instead
                LOG.info("openFd() " + e.getMessage());
                try (InputStream is = this.getAssets().open("maps/" + filename)) {
                    int read;
                    // The whole asset is streamed only to count its bytes, and the data is
                    // discarded. The copy step opens the asset again.
                    while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                        size += read;
                    }
                } catch (IOException e1) {
                    LOG.warn("open() " + e1.getMessage());
                    continue;
                }
                // An empty asset is skipped in this fallback path, so no file is created for it.
                if (size <= 0) {
                    continue;
                }
            }

            LOG.info("idpfile " + filename + " " + size + " byte(s)");

            File destFile = new File(destDir, filename);

            // Equal length is the only check for being up to date. An asset of 5000 bytes whose
            // copy is 5000 bytes is left alone, while a 4000-byte copy is overwritten.
            if (destFile.exists() && destFile.length() == size) {
                LOG.info("destFile exists: " + destFile);
            } else {
                // FileOutputStream truncates any existing file, so a stale copy is replaced in
                // full.
                try (InputStream is = this.getAssets().open("maps/" + filename);
                     FileOutputStream fos = new FileOutputStream(destFile)) {
                    int read;
                    while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    LOG.warn("failed to copy " + filename);
                }
            }

        }
        for (String filename : listOfOldIdmFiles) {
            File oldGonerFile = new File(destDir, filename);
            if (!oldGonerFile.delete()) {
                LOG.warn("could not delete idpfile " + oldGonerFile.getPath());
            }
        }

        // Registered on every call once the asset list was obtained, even if nothing was copied.
        this.locatorSession.getCacheManager().addMapDirectory(destDir.getAbsolutePath());

        long t2 = System.currentTimeMillis();
        LOG.info("copyMap() " + (t2 - t1) + " ms");
    }

    public boolean hasClient(Messenger messenger) {
        return this.clients.containsKey(messenger);
    }

    public ClientSession addClient(ClientSession clientSession) {
        // A session already registered under the same messenger is replaced.
        this.clients.put(clientSession.messenger, clientSession);
        return clientSession;
    }

    public void setParameters(ClientSession session, LocalizationParameters parameters) {
        LocalizationParameters params;
        // A null parameters object falls back to a default LocalizationParameters, so the
        // controller never receives null.
        if (parameters == null) {
            params = new LocalizationParameters();
        } else {
            params = parameters;
        }

        this.locatorController.setParameters(params);
    }


    public void sendError(Messenger client, IndoorsException e) {
        MessageType type = MessageType.CLIENT_ERROR;
        // The message code is the enum position of CLIENT_ERROR. Reordering MessageType changes
        // the number clients receive.
        Message response = Message.obtain(null, type.ordinal());
        Bundle responseBundle = new Bundle();
        responseBundle.putSerializable("error", e);
        response.setData(responseBundle);
        try {
            // Unlike sendMessage, a failed send here only prints the exception and leaves the
            // client registered.
            client.send(response);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public void sendMessage(Messenger client, int type, Bundle data) {
        // A null client is ignored silently, so callers may pass a session's messenger without
        // checking it.
        if (client == null) {
            return;
        } else {
            try {
                Message msg = Message.obtain(null, type);
                msg.setData(data);
                client.send(msg);
            } catch (RemoteException e) {
                LOG.info("client dead " + client);
                if (this.clients.containsKey(client)) {
                    this.clients.remove(client);
                }
            }

        }
    }

    /**
     * Bound to the looper of handlerThread, so every command it builds executes on that single
     * thread.
     */
    public class IncomingHandler extends Handler {
        public IncomingHandler(Looper mLooper) {
            super(mLooper);
        }


        public ServiceCommand buildMessageHandler(Message msg) {
            MessageType[] types = MessageType.values();
            // msg.what is read as a MessageType ordinal. Codes below zero or past the last
            // constant are rejected before indexing, which avoids ArrayIndexOutOfBoundsException.
            if (msg.what < 0 || msg.what >= types.length) {
                LOG.info("received unknown message");
                return null;
            }
            MessageType type = types[msg.what];
            switch (type) {
                //region client traffic
                case SERVICE_REGISTER_CLIENT: {
                    return new RegisterClientCommand(msg, Worker.this, locatorSession, locationService);
                }
                case SERVICE_UNREGISTER_CLIENT: {
                    return new RemoveClientCommand(msg, Worker.this);
                }
                case SERVICE_REGISTER_LOCATION_LISTENER: {
                    return new RegisterLocationListenerCommand(msg, Worker.this, clientMessageHandler);
                }
                case SERVICE_UNREGISTER_LOCATION_LISTENER: {
                    return new UnregisterLocationListenerCommand(msg, Worker.this, clientMessageHandler);
                }
                //endregion

                case SERVICE_EVALUATION_ON: {
                    return new EnableEvaluationModeCommand(msg, Worker.this, locatorController);
                }

                // load cloud building
                case SERVICE_GET_BUILDING: {
                    return new LoadBuildingCommand(msg, Worker.this, buildingCacheHelper);
                }

                case SERVICE_SET_LOCATED_MAP: {
                    return new StartLocalizationCommand(msg, Worker.this, buildingCacheHelper, locationService);
                }

                case SERVICE_LOCATE_CLOUD_BUILDING: {
                    return new StartLocatingCommand(msg, Worker.this, buildingCacheHelper, locationService);
                }

                case SERVICE_GET_TILEBITMAP: {
                    return new GetTileBitmapCommand(msg, Worker.this, buildingCacheHelper);
                }

                case SERVICE_CANCEL_TILEBITMAP: {
                    // Returns a command that does nothing rather than null, so this code is not
                    // logged as unhandled.
                    return new NoOpCommand(msg, Worker.this);
                }

                //region BUILDING DOWNLOAD REQUESTS
                case SERVICE_GET_ONLINE_BUILDINGS: {
                    return new GetOnlineBuildingsCommand(msg, Worker.this, buildingCacheHelper);
                }
                case CANCEL_BUILDING_DOWNLOAD: {
                    return new CancelBuildingDownloadCommand(msg, Worker.this, buildingCacheHelper);
                }
                case SERVICE_LOAD_OFFLINE_BUILDINGS: {
                    return new NoOpCommand(msg, Worker.this);
                }
                case SERVICE_GET_IMPORTED_BUILDINGS: {
                    return new GetImportedBuildingsCommand(msg, Worker.this, buildingCacheHelper);
                }
                //endregion

                //region DEBUG CONTEXTS
                case SERVICE_CONTROL_DEBUG_STREAM: {
                    return new ControlDebugStreamCommand(msg, Worker.this, debugStreamHelper);
                }
                case SERVICE_GET_DEBUGINFO: {
                    return new GetDebugInfoCommand(msg, Worker.this, locatorSession);
                }

                case SERVICE_GET_ZONES: {
                    return new GetZonesCommand(msg, Worker.this, locationService);
                }
                //endregion

                case SERVICE_ADD_MAP_DIRECTORY: {
                    return new AddMapDirectoryCommand(msg, Worker.this, locatorSession);
                }
                case SERVICE_ROUTING_A_TO_B: {
                    return new RouteRequestMessage(msg,
                            Worker.this,
                            locationService,
                            Worker.this.executor,
                            locatorSession);
                }
                case SERVICE_SET_DISABLE_BACKGROUND_DOWNLOADS: {
                    return new SetDisableBackgroundDownloadsCommand(msg, Worker.this, buildingCacheHelper);
                }
                case SERVICE_PAUSE: {
                    return new PauseScanningCommand(msg, Worker.this, locatorController);
                }
                case SERVICE_RESUME: {
                    return new ResumeScanningCommand(msg, Worker.this, locatorController);
                }
                case WORKER_PERMANENT: {
                    return new ForegroundServiceCommand(msg, Worker.this);
                }

                case RESET_TO_FACTORY_DEFAULT: {
                    return new ResetToFactoryDefaultCommand(msg, Worker.this, locatorController);
                }

                case SERVICE_SEND_RANDOM_VALUE: {
                    return new NoOpCommand(msg, Worker.this);
                }

                case ENABLE_SNAP_PREDEFINED: {
                    return new EnablePredefinedRouteSnappingCommand(msg, Worker.this, locatorController);
                }

                case DISABLE_SNAP_PREDEFINED: {
                    return new DisablePredefinedRouteSnappingCommand(msg, Worker.this, locatorController);
                }

                case SET_SNAPPING_THRESHOLD_PREDEFINED: {
                    return new SetPredefinedRouteSnappingThresholdCommand(msg, Worker.this, locatorController);
                }

                case CLEANUP_LOCATION_STATE: {
                    return new ReleaseEngineCommand(msg, Worker.this, locationService);
                }

                case ENABLE_SNAP: {
                    return new EnableRouteSnappingCommand(msg, Worker.this, locatorController);
                }

                case DISABLE_SNAP: {
                    // Cases that act directly return null. handleMessage therefore still logs them
                    // as unhandled and passes them to the base handler.
                    locatorController.disableRouteSnapping();
                    return null;
                }

                case SNAP_THRESHOLD: {
                    return new SetRouteSnappingThresholdCommand(msg, Worker.this, locatorController);
                }

                case CONVERT_TO_GEO: {
                    return new ConvertToGeoCommand(msg, Worker.this, locatorSession);
                }

                case SET_DUTY_CYCLE: {
                    locatorController.updateDutyCycle(msg);
                    return null;
                }

                case SET_BLUETOOTH_SCANNING_MODE: {
                    // Ignored when no Bluetooth scanner was created, for example when
                    // runLocalisation was false.
                    if (bluetoothScanner != null) {
                        bluetoothScanner.onMessage(msg);
                    }
                    return null;
                }

                case SWITCH_SENSORS: {
                    Bundle data = msg.getData();
                    // A message without USE_SENSORS switches sensors on.
                    boolean useSensors = data.getBoolean("USE_SENSORS", true);
                    locatorSession.getInputManager().useSensors(useSensors);
                    return null;
                }

                default: {
                    // Reached only by a MessageType constant that has no case above, since
                    // out-of-range codes were filtered earlier.
                    LOG.info("received unknown message");
                    return null;
                }
            }// end of FULL switch
        }

        @Override
        public void handleMessage(Message msg) {
            ServiceCommand mh = buildMessageHandler(msg);
            if (mh != null) {
                // Runs synchronously, so a slow command delays every message queued behind it.
                mh.execute();
            } else {
                MessageType[] types = MessageType.values();
                // The range is checked again because null is returned both for out-of-range codes
                // and for valid ones, and only valid codes can be named.
                if (msg.what >= 0 && msg.what < types.length) {
                    LOG.info("unhandled message " + types[msg.what].name());
                } else {
                    LOG.info("unhandled message " + msg.what);
                }
                // The base Handler implementation does nothing with the message.
                super.handleMessage(msg);
            }
        }
    }
}
