/*
 * Binds to the Worker localisation service and talks to it only through Android Messenger messages
 * whose what codes are MessageType ordinals. The lifecycle starts with bind.
 * ServiceLink.onServiceConnected then stores the service Messenger and sends a register request
 * carrying the stored credentials. IncomingHandler marks the instance authenticated on
 * CLIENT_REGISTERED and calls serviceCallback.connected(); until then sendMessage refuses every
 * other message. Requests that expect an answer build a one-off Handler on the main looper, pass
 * its Messenger as replyTo and turn the reply Bundle into a callback call, while the other
 * requests default replyTo to the shared mainMessenger. Location listeners live in a static map
 * shared by all instances, and each instance tracks its own adapters so unbind drops only those.
 */
package com.norlavik.library;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norlavik.library.callbacks.DebugInfoCallback;
import com.norlavik.library.callbacks.ImportedBuildingCallback;
import com.norlavik.library.callbacks.IndoorsServiceCallback;
import com.norlavik.library.callbacks.LoadingBuildingCallback;
import com.norlavik.library.callbacks.LoadingBuildingStatus;
import com.norlavik.library.callbacks.OnlineBuildingCallback;
import com.norlavik.library.callbacks.RoutingCallback;
import com.norlavik.library.callbacks.ZoneCallback;
import com.norlavik.library.model.Building;
import com.norlavik.library.model.DebugInfo;
import com.norlavik.library.model.Zone;
import com.norlavik.service.Worker;
import com.norlavik.service.MessageType;
import com.norlavik.shared.Coordinate;

import com.google.common.base.Preconditions;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class. Create using {@link IndoorsFactory}.
 * <p></p>
 * <p>Operations that talk to the service need the connection to the service to be established. The connection
 * is established when the call back method {@link com.norlavik.library.callbacks.IndoorsServiceCallback#connected()}
 * is called.
 */
@SuppressWarnings("unused")
public class Indoors {

    /**
     * Intent extra key under which bind passes the runLocation flag to the Worker service.
     */
    public static final String RUN_LOCALISATION = "runLocalisation";

    /**
     * Intent extra key under which bind passes the debug flag.
     */
    public static final String EXTRA_DEBUG = "debug";

    /**
     * Bundle key that useSensors uses for the flag of the SWITCH_SENSORS message.
     */
    public static final String USE_SENSORS = "USE_SENSORS";

    /**
     * The enclosing class of the anonymous subclass is Indoors, so the logger is named after this
     * class without a class literal.
     */
    private static final Logger logger = LoggerFactory.getLogger(new Object() {
    }.getClass().getEnclosingClass());

    private final Context context;

    /**
     * Receives connected() once registration succeeds, and onError() for coded errors and building
     * errors that arrive through the main messenger.
     */
    private final IndoorsServiceCallback serviceCallback;

    /**
     * Non-null between bind and unbind; unbind uses it to decide whether there is a binding to
     * release.
     */
    private ServiceConnection serviceConnection;

    /**
     * Set in onServiceConnected and null before the connection and after unbind; sendMessage
     * throws while it is null.
     */
    private Messenger serviceMessenger;

    /**
     * Static, so every Indoors instance shares it. Keys are the listeners as callers passed them,
     * and values are the Messengers handed to the service. IncomingHandler iterates the keys to
     * fan out building progress and cancellation.
     */
    private final static Map<IndoorsLocationListener, Messenger> listenerMessengers = new HashMap<IndoorsLocationListener, Messenger>();

    /**
     * Built with Handler's no-argument constructor, which needs the current thread's Looper, so
     * Indoors must be constructed on a thread that has one; main-channel replies run on that
     * thread.
     */
    private final IncomingHandler incomingHandler = new IncomingHandler();
    /**
     * Set only by IncomingHandler on CLIENT_REGISTERED and cleared by unbind; while it is false,
     * sendMessage lets only the register and unregister client messages through.
     */
    private boolean authenticated;

    /**
     * Holds the result of bindService; true means the bind was accepted, not that the connection
     * exists, which serviceMessenger tracks.
     */
    private boolean bound;

    /**
     * user, password and licenseKey are stored by bind and read later by ServiceLink when the
     * connection arrives.
     */
    private String user;

    private String password;

    private String licenseKey;

    /**
     * Default reply channel. It is added to every sent message as mainListener and used as replyTo
     * when a request has none, so registration and error replies reach IncomingHandler.
     */
    private final Messenger mainMessenger = new Messenger(this.incomingHandler);

    /**
     * Per-instance record of the listeners this instance registered, each mapped to its adapter;
     * unbind uses the keys to remove only these entries from the shared static map.
     */
    private final Map<IndoorsLocationListener, IndoorsLocationAdapter> adapters = new HashMap<IndoorsLocationListener, IndoorsLocationAdapter>();

    /**
     * Constructor to be called by {@link com.norlavik.library.IndoorsFactory}.
     *
     * @param context         Context to be used
     * @param serviceCallback Callback when service connection is established or other service-related errors
     */
    public Indoors(Context context, IndoorsServiceCallback serviceCallback) {
        // Only stores its collaborators; nothing talks to the service until bind.
        this.context = context;
        this.serviceCallback = serviceCallback;
    }

    /**
     * Bind Indoors service
     *
     * @param licenseKey   License key
     * @param username     Username
     * @param password     Password
     * @param debug        Debug
     * @param runLocation  Start localisation
     * @param disableOnApp Passed to the service as offline mode flag
     */
    public void bind(String licenseKey, String username, String password, boolean debug, boolean runLocation, boolean disableOnApp) {
        // Credentials are stored even when the instance is already bound, but they are sent only
        // when ServiceLink.onServiceConnected runs.
        this.licenseKey = licenseKey;
        this.user = username;
        this.password = password;
        // A second bind while bound changes nothing beyond the stored credentials, so the debug,
        // runLocation and offline flags of the first call stay in effect.
        if (this.bound) {
            logger.debug("already bound, ignoring bind");
            return;
        }
        // Explicit intent for the Worker service; the three flags travel as extras.
        final Intent intent = new Intent(this.context, Worker.class);
        intent.putExtra(EXTRA_DEBUG, debug);
        intent.putExtra(RUN_LOCALISATION, runLocation);
        intent.putExtra("offline_mode", disableOnApp);
        this.serviceConnection = new ServiceLink();
        // BIND_AUTO_CREATE creates the service if needed. The connection is asynchronous, so
        // serviceMessenger stays null until ServiceLink.onServiceConnected runs.
        this.bound = this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        // bindService returns false when the service cannot be bound, for example when the
        // manifest has no declaration for it; bound then stays false.
        if (!this.bound)
            throw new IllegalStateException(
                    "Could not bind to Service. Please check if your AndroidManifest.xml is missing the following entries: <service"
                            + " android:name=\"com.norlavik.service.Worker\" android:process=\":remote\" ></service>");
    }

    /**
     * Unbind from Indoors service. Call when done with all localization tasks
     */
    public void unbind() {
        // With no serviceConnection (never bound, or already unbound) the service steps are
        // skipped but the local listener state is still reset, so a second call only repeats the
        // reset.
        if (this.context != null && this.serviceConnection != null) {
            // sendMessage accepts the unregister message even without authentication; it is sent
            // only when a connection was actually established.
            if (this.serviceMessenger != null) {
                final MessageType msgType = MessageType.SERVICE_UNREGISTER_CLIENT;
                Message msg = Message.obtain(null, msgType.ordinal());
                this.sendMessage(msg);
                logger.debug("unregister client send");
            }

            // The fields are cleared after unbindService so that a later bind creates a fresh
            // ServiceLink and waits for a new connection.
            this.context.unbindService(this.serviceConnection);
            this.serviceConnection = null;
            this.serviceMessenger = null;
        }
        // Listeners registered through this instance belong to the ended session.
        listenerMessengers.keySet().removeAll(this.adapters.keySet());
        this.adapters.clear();
        // Resetting authenticated forces the next bind to go through registration again before
        // sendMessage accepts ordinary requests.
        this.authenticated = false;
        this.bound = false;
    }

    public boolean isBound() {
        return this.bound;
    }

    /**
     * Gets the current version of the localization engine.
     *
     * @return version
     */
    public String getCurrentVersion() {
        // Fixed string built into the library; the service is not asked, so this also works while
        // unbound.
        return "4.14.1";
    }

    /**
     * Get route from a to b.
     *
     * @param a        From
     * @param b        To
     * @param callback Callback called after the routing process is finished
     */
    public void getRouteAToB(Coordinate a, Coordinate b, RoutingCallback callback) {
        // Delegates with waitForWaypoints set to false.
        this.getRouteAToB(a, b, false, callback);
    }

    /**
     * Gets  route from a to b.
     *
     * @param a        From
     * @param b        To
     * @param callback Callback called after the routing process is finished
     * @param waitForWaypoints Whether the service should wait for waypoints
     */
    @SuppressWarnings({"unchecked"})
    public void getRouteAToB(Coordinate a, Coordinate b, boolean waitForWaypoints, RoutingCallback callback) {
        // One-off reply handler for this request; it runs on the main looper because clientHandler
        // below is built on it.
        Handler.Callback h = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what is a MessageType ordinal, so both sides must share the same enum order; any
                // reply type other than a solution or an error throws IndoorsException on the main
                // thread.
                if (MessageType.values()[msg.what] == MessageType.CLIENT_ROUTING_SOLUTION) {
                    Bundle data = msg.getData();
                    ArrayList<Coordinate> coords = new ArrayList<>();
                    // xs, ys and zs are parallel arrays indexed together, and the length of xs
                    // sets the count: xs=[1,2], ys=[5,6], zs=[0,0] gives the route (1,5,0),
                    // (2,6,0).
                    for (int i = 0; i < data.getIntArray("xs").length; i++) {
                        Coordinate c = new Coordinate(data.getIntArray("xs")[i], data.getIntArray("ys")[i], data.getIntArray("zs")[i]);
                        coords.add(c);
                    }
                    callback.setRoute(coords);
                } else if (MessageType.values()[msg.what] == MessageType.CLIENT_ERROR) {
                    // This error reply carries a full IndoorsException as a Serializable under the
                    // key error.
                    callback.onError((IndoorsException) msg.getData().getSerializable("error"));
                } else {
                    throw new IndoorsException("getRouteAToB: unknown msg code");
                }
                return true;
            }

        };

        final Handler clientHandler = new Handler(Looper.getMainLooper(), h);

        final MessageType msgType = MessageType.SERVICE_ROUTING_A_TO_B;
        final Message msg = Message.obtain(null, msgType.ordinal());
        // Because replyTo already points at the one-off handler, sendMessage leaves it alone and
        // the answer bypasses IncomingHandler.
        msg.replyTo = new Messenger(clientHandler);
        // Start and end travel as six separate ints, not as Coordinate objects.
        Bundle data = new Bundle();
        data.putInt("startX", a.x);
        data.putInt("startY", a.y);
        data.putInt("startZ", a.z);
        data.putInt("endX", b.x);
        data.putInt("endY", b.y);
        data.putInt("endZ", b.z);
        data.putBoolean("waitForWaypoints", waitForWaypoints);
        msg.setData(data);
        // Unlike the other request methods, an unbound instance only logs here instead of letting
        // sendMessage throw; a bound instance that is not yet connected or authenticated still
        // throws.
        if (this.bound)
            this.sendMessage(msg);
        else
            logger.debug("not bound, ignore route request");
    }

    /**
     * Requests the debug info from the service.
     *
     * @param debugInfoCallback Callback called when debug information is available
     */
    @SuppressWarnings({"unchecked"})
    public void getDebugInfo(DebugInfoCallback debugInfoCallback) {
        Handler.Callback h = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Accepts only CLIENT_GET_DEBUGINFO; any other reply type throws IndoorsException
                // on the main thread.
                if (MessageType.values()[msg.what] == MessageType.CLIENT_GET_DEBUGINFO) {
                    Bundle data = msg.getData();
                    // The class loader must be set before the Parcelable is read, or the Bundle
                    // cannot resolve the DebugInfo class when it unparcels.
                    data.setClassLoader(DebugInfo.class.getClassLoader());
                    DebugInfo debugInfo = data.getParcelable("debugInfo");
                    debugInfoCallback.setDebugInfo(debugInfo);
                } else {
                    throw new IndoorsException("getDebugInfo: unknown msg code");
                }
                return true;
            }
        };

        final Handler clientHandler = new Handler(Looper.getMainLooper(), h);
        final MessageType msgType = MessageType.SERVICE_GET_DEBUGINFO;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.replyTo = new Messenger(clientHandler);
        // Empty data bundle; sendMessage still adds mainListener to it.
        Bundle data = new Bundle();
        msg.setData(data);
        this.sendMessage(msg);
    }

    /**
     * Register a location listener
     *
     * @param locationListener Listener to be registered
     */
    public void registerLocationListener(IndoorsLocationListener locationListener) {
        // A listener that is already an IndoorsLocationAdapter is used directly; any other
        // listener is wrapped in a new adapter.
        IndoorsLocationAdapter adapter;
        if (locationListener instanceof IndoorsLocationAdapter)
            adapter = (IndoorsLocationAdapter) locationListener;
        else
            adapter = new IndoorsLocationAdapter(locationListener);
        // Duplicates are detected by the caller's listener object in the static map, so
        // registering the same listener again sends nothing, even from another instance.
        if (!listenerMessengers.containsKey(locationListener)) {
            Messenger m;
            // The service receives a Messenger around the adapter's handler, so location updates
            // reach the adapter rather than the raw listener.
            m = new Messenger(adapter.handler);
            Bundle bundle = new Bundle();
            bundle.putParcelable("listener", m);
            MessageType msgType = MessageType.SERVICE_REGISTER_LOCATION_LISTENER;
            Message msg = Message.obtain(null, msgType.ordinal());
            msg.setData(bundle);
            // The maps are updated only after sendMessage returns. A call that throws because the
            // instance is not bound, connected or authenticated therefore leaves no entry behind
            // and can be retried.
            this.sendMessage(msg);
            listenerMessengers.put(locationListener, m);
            this.adapters.put(locationListener, adapter);
            logger.debug("location listener registered: " + adapter + " #listeners: " + listenerMessengers.size() + ", #adapters" + this.adapters.size());
        } else {
            logger.debug("location listener already registered " + adapter);
        }
    }

    /**
     * Remove a location listener
     *
     * @param locationListener Listener to be removed
     */
    public void removeLocationListener(IndoorsLocationListener locationListener) {
        // The adapter is looked up only for the log line; the Messenger to unregister comes from
        // the static map.
        IndoorsLocationAdapter adapter;
        if (locationListener instanceof IndoorsLocationAdapter)
            adapter = (IndoorsLocationAdapter) locationListener;
        else
            adapter = this.adapters.get(locationListener);
        if (listenerMessengers.containsKey(locationListener)) {
            Messenger m;
            // The Messenger object registered earlier is sent back so the service can match that
            // registration.
            m = listenerMessengers.get(locationListener);
            // The local entries are removed before the unregister message goes out, so if
            // sendMessage throws, the listener is already untracked here.
            listenerMessengers.remove(locationListener);
            this.adapters.remove(locationListener);

            Bundle bundle = new Bundle();
            bundle.putParcelable("listener", m);
            MessageType msgType = MessageType.SERVICE_UNREGISTER_LOCATION_LISTENER;
            Message msg = Message.obtain(null, msgType.ordinal());
            msg.setData(bundle);
            this.sendMessage(msg);
            logger.debug("location listener removed: " + adapter + " #listeners: " + listenerMessengers.size() + ", #adapters" + this.adapters.size());

        } else {
            // A listener that was never registered is ignored without contacting the service.
            return;
        }
    }

    /**
     * Disable data download in background
     *
     * @param disable true to disable background downloads
     */
    public void setDisableBackgroundDownload(boolean disable) {
        final MessageType msgType = MessageType.SERVICE_SET_DISABLE_BACKGROUND_DOWNLOADS;
        final Message msg = Message.obtain(null, msgType.ordinal());
        final Bundle bundle = new Bundle();
        bundle.putBoolean("disable", disable);
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Sets a building as currently located. Only the localization parameters are sent to the service.
     *
     * @param building Building, must not be null
     * @param params   Defines how to center, rotate and which floor to use
     */
    public void setLocatedBuilding(final Building building, LocalizationParameters params) {
        // Guava's checkNotNull throws NullPointerException with this message before anything is
        // sent.
        Preconditions.checkNotNull(building, "building must not be null");
        Bundle bundle = new Bundle();
        bundle.putParcelable("localizationParams", params);
        MessageType msgType = MessageType.SERVICE_SET_LOCATED_MAP;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Gets a building from the service.
     * <p></p>
     * Service bound operation
     *
     * @param building        Building
     * @param loadingCallback Callback for loading progress, the loaded building, errors and cancellation
     */
    @SuppressWarnings("unchecked")
    public void getBuilding(Building building, final LoadingBuildingCallback loadingCallback) {
        // One request can produce several messages on this handler: progress updates, the finished
        // building, an error or a cancellation.
        Handler.Callback h = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (MessageType.values()[msg.what] == MessageType.CLIENT_GET_BUILDING) {
                    Bundle data = msg.getData();
                    // The class loader is set so the Building Parcelable can be resolved when the
                    // bundle unparcels.
                    data.setClassLoader(Building.class.getClassLoader());

                    // The key error holds an ErrorCode ordinal, and -1 is the default for a
                    // missing key, so any non-negative value is an error; 0, for example, maps to
                    // ErrorCode.values()[0].
                    int errorIdx = data.getInt("error", -1);
                    if (errorIdx >= 0) {
                        ErrorCode error = ErrorCode.values()[errorIdx];
                        IndoorsException ex = new IndoorsException(error);
                        loadingCallback.onError(ex);
                        // Returning false makes the plain Handler run its own handleMessage, which
                        // does nothing, so the result matches returning true.
                        return false;
                    } else {
                        LoadingBuildingStatus status = new LoadingBuildingStatus();
                        String phase = data.getString("phase");
                        // getInt returns 0 for a missing key, so absent counters read as zero; the
                        // status is passed on only when a phase is present.
                        Integer progress = data.getInt("progress");
                        int step = data.getInt("step");
                        int totalSteps = data.getInt("totalSteps");

                        if (phase != null) {
                            status.setPhase(phase);
                            status.setProgress(progress);
                            status.setStep(step);
                            status.setTotalsteps(totalSteps);
                            loadingCallback.loadingBuilding(status);
                        }
                        // One message can carry both a phase and the finished building; each part
                        // is reported independently, progress first.
                        Building b = data.getParcelable("building");
                        if (b != null) {
                            loadingCallback.buildingLoaded(b);
                        }
                    }
                } else if (MessageType.values()[msg.what] == MessageType.CLIENT_ERROR) {
                    // CLIENT_ERROR carries a full IndoorsException instead of an ErrorCode index.
                    loadingCallback.onError((IndoorsException) msg.getData().getSerializable("error"));
                } else if (MessageType.values()[msg.what] == MessageType.CLIENT_BUILDING_DOWNLOAD_CANCELED) {
                    // Reached when the service answers a cancelBuildingDownload for this download.
                    loadingCallback.buildingLoadingCanceled();
                } else {
                    throw new IndoorsException("getBuilding: unknown msg code");
                }
                return true;
            }
        };

        final Handler clientHandler = new Handler(Looper.getMainLooper(), h);
        final MessageType msgType = MessageType.SERVICE_GET_BUILDING;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.replyTo = new Messenger(clientHandler);
        Bundle data = new Bundle();

        // The whole Building is parcelled into the request.
        data.putParcelable("building", building);
        msg.setData(data);
        this.sendMessage(msg);
    }


    /**
     * Cancel downloading a building.
     * <p></p>
     * Service bound operation
     *
     * @see #getBuilding(Building, LoadingBuildingCallback)
     * @see LoadingBuildingCallback
     */
    public void cancelBuildingDownload() {
        // The request names no building; a confirmation comes back as
        // CLIENT_BUILDING_DOWNLOAD_CANCELED, which both the getBuilding handler and
        // IncomingHandler handle.
        MessageType msgType = MessageType.CANCEL_BUILDING_DOWNLOAD;
        Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Gets the list of imported buildings.
     *
     * @param importedBuildingCallback Callback when the process is finished
     */
    @SuppressWarnings("unchecked")
    public void getImportedBuildings(ImportedBuildingCallback importedBuildingCallback) {

        Handler.Callback h = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only CLIENT_GET_IMPORTED_BUILDINGS is accepted; the list is passed on as read,
                // and it is null if the reply has no buildings key.
                if (MessageType.values()[msg.what] == MessageType.CLIENT_GET_IMPORTED_BUILDINGS) {
                    Bundle data = msg.getData();
                    data.setClassLoader(Building.class.getClassLoader());
                    ArrayList<Building> buildings = data.getParcelableArrayList("buildings");
                    importedBuildingCallback.setImportedBuildings(buildings);
                } else {
                    throw new IndoorsException("getImportedBuildings: unknown msg code");
                }
                return true;
            }
        };

        final Handler clientHandler = new Handler(Looper.getMainLooper(), h);
        final MessageType msgType = MessageType.SERVICE_GET_IMPORTED_BUILDINGS;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.replyTo = new Messenger(clientHandler);
        // No data is set; the getData call in sendMessage creates an empty Bundle to hold
        // mainListener.
        this.sendMessage(msg);

    }

    /**
     * Gets the list of available online buildings.
     *
     * @param callback Callback when the process is finished
     */
    @SuppressWarnings("unchecked")
    public void getOnlineBuildings(OnlineBuildingCallback callback) {
        Handler.Callback h = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (MessageType.values()[msg.what] == MessageType.CLIENT_GET_ONLINE_BUILDINGS) {
                    Bundle data = msg.getData();
                    data.setClassLoader(Building.class.getClassLoader());
                    // An error reply becomes an empty list, so the callback receives a list either
                    // way.
                    if (!data.containsKey("error")) {
                        ArrayList<Building> buildings = data.getParcelableArrayList("buildings");
                        callback.setOnlineBuildings(buildings);
                    } else {
                        callback.setOnlineBuildings(new ArrayList<Building>());
                    }
                } else {
                    throw new IndoorsException("getOnlineBuildings: unknown msg code");
                }
                return true;
            }
        };

        final Handler clientHandler = new Handler(Looper.getMainLooper(), h);
        final MessageType msgType = MessageType.SERVICE_GET_ONLINE_BUILDINGS;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.replyTo = new Messenger(clientHandler);
        this.sendMessage(msg);

    }

    /**
     * Gets the list of zones from the service.
     *
     * @param b        Building (not sent to the service)
     * @param callback Callback called after the process is finished
     */
    @SuppressWarnings("unchecked")
    public void getZones(Building b, ZoneCallback callback) {
        // b is not read; the request sends an empty bundle.
        Handler.Callback h = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (MessageType.values()[msg.what] == MessageType.CLIENT_GET_ZONES) {
                    Bundle data = msg.getData();
                    data.setClassLoader(Zone.class.getClassLoader());
                    ArrayList<Zone> zones = data.getParcelableArrayList("zones");
                    callback.setZones(zones);
                } else if (MessageType.values()[msg.what] == MessageType.CLIENT_ERROR) {
                    // An error reply yields an empty zone list instead of an exception.
                    callback.setZones(new ArrayList<Zone>());
                } else {
                    throw new IndoorsException("getZones: unknown msg code");
                }
                return true;
            }
        };

        final Handler clientHandler = new Handler(Looper.getMainLooper(), h);
        final MessageType msgType = MessageType.SERVICE_GET_ZONES;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.replyTo = new Messenger(clientHandler);
        Bundle data = new Bundle();
        msg.setData(data);
        this.sendMessage(msg);

    }

    /**
     * Sets a cloud building as currently located.
     *
     * @param buildingId Cloud Building id (obtained by {@link Indoors#getOnlineBuildings(OnlineBuildingCallback)})
     * @param params     Defines how to center, rotate and which floor to use
     * @param start      Whether locating should be started
     */
    public void setLocatedCloudBuilding(long buildingId, LocalizationParameters params, boolean start) {
        // The building is named only by its id; the params and the start flag travel in the same
        // bundle.
        MessageType msgType = MessageType.SERVICE_LOCATE_CLOUD_BUILDING;
        Message msg = Message.obtain(null, msgType.ordinal());
        Bundle bundle = new Bundle();
        bundle.putLong("buildingId", buildingId);
        bundle.putParcelable("localizationParams", params);
        bundle.putBoolean("startLocating", start);
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Gets a ServiceTileRequester for this service and a given tile request callback.
     * <p></p>
     * Service bound operation
     *
     * @param callback Callback handling the tiles
     * @return ServiceTileRequester for this service and a given callback
     */
    public ServiceTileRequester getTileRequester(TileRequester.TileRequestCallback callback) {
        // The requester needs the service Messenger, which exists only after onServiceConnected;
        // authentication is not checked here.
        if (this.serviceMessenger != null) {
            // Called statically on the class, with the main messenger as well, before the
            // requester is created.
            ServiceTileRequester.setServiceMessenger(this.serviceMessenger, this.mainMessenger);
            return new ServiceTileRequester(callback);
        }
        throw new IllegalStateException("you have to wait until connected to service");
    }

    /**
     * Pauses the sensors of the localisation service.
     */
    public void pauseSensors() {
        // No reply handler is set, so any answer from the service goes to the main messenger;
        // resumeSensors works the same way.
        final MessageType msgType = MessageType.SERVICE_PAUSE;
        final Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Resumes the sensors of the localisation service.
     */
    public void resumeSensors() {
        final MessageType msgType = MessageType.SERVICE_RESUME;
        final Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Adds a default map directory.
     * <p></p>
     * Service bound operation
     *
     * @param dir Default map directory
     */
    public void addMapDirectory(File dir) {
        // The directory File is sent as a Serializable and is always marked as default.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("directory", dir);
        bundle.putBoolean("default", true);
        final MessageType msgType = MessageType.SERVICE_ADD_MAP_DIRECTORY;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Deprecated no-ops, together with the two below: the argument is ignored and only a warning
     * is logged.
     */
    @Deprecated
    public void setSmallJumpDistance(double pedestrianJump) {
        logger.warn("deprecated");
    }

    @Deprecated
    public void setBigJumpDistance(double vehicleJump) {
        logger.warn("deprecated");
    }

    @Deprecated
    public void setUsername(String username) {
        logger.warn("deprecated");
    }

    /**
     * Sends the given values to the service.
     *
     * @param values values to be sent
     */
    @SuppressWarnings("unused")
    public void sendRandomValues(Bundle values) {
        // The caller's bundle is used directly as the message data, and sendMessage then adds
        // mainListener to it.
        MessageType msgType = MessageType.SERVICE_SEND_RANDOM_VALUE;
        Message msg = Message.obtain(null, msgType.ordinal());
        msg.setData(values);
        this.sendMessage(msg);
    }

    /**
     * Enable route snapping along the given routing path.
     *
     * @param routingSolution routing path to snap to
     */
    public void enableRouteSnapping(ArrayList<Coordinate> routingSolution) {
        final MessageType msgType = MessageType.ENABLE_SNAP;
        final Message msg = Message.obtain(null, msgType.ordinal());
        final Bundle bundle = new Bundle();
        // The route list is sent as one Serializable under this key.
        bundle.putSerializable("ENABLE_ROUTE_SNAP_ROUTING_PATH", routingSolution);
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Disable route snapping
     */
    public void disableRouteSnapping() {
        MessageType msgType = MessageType.DISABLE_SNAP;
        Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Set the maximum distance between a location and a routing path to enable snapping.
     *
     * @param inMeter maximum distance
     */
    public void setRouteSnappingMaxDistance(long inMeter) {
        MessageType msgType = MessageType.SNAP_THRESHOLD;
        Message msg = Message.obtain(null, msgType.ordinal());
        Bundle bundle = new Bundle();
        // The threshold is a whole number of meters, under a key separate from the
        // predefined-route threshold.
        bundle.putLong("ENABLE_ROUTE_SNAP_THRESHOLD", inMeter);
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Enable route evaluation mode.
     */
    public void enableEvaluationMode() {
        MessageType msgType = MessageType.SERVICE_EVALUATION_ON;
        Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Enable predefined route snapping which snaps the user's location to a predefined route.
     */
    public void enablePredefinedRouteSnapping() {
        MessageType msgType = MessageType.ENABLE_SNAP_PREDEFINED;
        Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Disable predefined route snapping
     */
    public void disablePredefinedRouteSnapping() {
        MessageType msgType = MessageType.DISABLE_SNAP_PREDEFINED;
        Message msg = Message.obtain(null, msgType.ordinal());
        this.sendMessage(msg);
    }

    /**
     * Sets the snapping distance for predefined routes.
     *
     * @param thresholdInMeters snapping distance
     */
    public void setPredefinedRouteSnappingMaxDistance(double thresholdInMeters) {
        Bundle bundle = new Bundle();
        // This threshold is a double, unlike the long used by setRouteSnappingMaxDistance.
        bundle.putDouble("SNAPPING_THRESHOLD", thresholdInMeters);
        MessageType msgType = MessageType.SET_SNAPPING_THRESHOLD_PREDEFINED;
        Message msg = Message.obtain(null, msgType.ordinal());
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Set the operation mode of the Bluetooth Low Energy scan.
     *
     * @param mode scanning mode
     */
    public void setBluetoothScanningMode(int mode) {
        Bundle bundle = new Bundle();
        // The mode is passed on unchecked; this method enforces no range.
        bundle.putInt("BLUETOOTH_SCANNING_MODE", mode);
        MessageType msgType = MessageType.SET_BLUETOOTH_SCANNING_MODE;
        Message msg = Message.obtain(null, msgType.ordinal());
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Sets the duty cycle of the Bluetooth Low Energy scans.
     *
     * @param dutyCycle duty cycle
     */
    public void setDutyCycle(int dutyCycle) {
        MessageType msgType = MessageType.SET_DUTY_CYCLE;
        Message msg = Message.obtain(null, msgType.ordinal());
        Bundle bundle = new Bundle();
        // The duty cycle is passed on unchecked as an int.
        bundle.putInt("DUTY_CYCLE", dutyCycle);
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Tells the worker whether to run as a permanent foreground service.
     *
     * @param inForeground run in foreground
     * @param packageName  class name handed to the worker
     */
    public void setForegroundService(boolean inForeground, String packageName){
        Bundle b = new Bundle();
        // The packageName argument is stored under the key class_name.
        b.putBoolean("flag", inForeground);
        b.putString("class_name", packageName);
        MessageType msgType = MessageType.WORKER_PERMANENT;
        final Message msg = Message.obtain(null, msgType.ordinal());
        msg.setData(b);
        this.sendMessage(msg);
    }

    /**
     *  Start Indoors sensors with {@link #bind(String, String, String, boolean, boolean, boolean)} before calling this method.
     */
    public void useSensors(boolean useSensors) {
        MessageType messageType = MessageType.SWITCH_SENSORS;
        Message msg = Message.obtain(null, messageType.ordinal());
        Bundle bundle = new Bundle();
        // The flag is stored under the public USE_SENSORS constant.
        bundle.putBoolean(USE_SENSORS, useSensors);
        msg.setData(bundle);
        this.sendMessage(msg);
    }

    /**
     * Convert register coordinates to latitude and longitude.
     *
     * @param c Coordinate to be converted
     * @return future that receives the location with latitude and longitude
     */
    public LocationFuture<Location> convertCoordinateToLocation(Coordinate c) {
        // The future is completed from the reply handler on the main looper, when the service
        // answers.
        final LocationFuture<Location> f = new LocationFuture<>();
        Handler.Callback callback = new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // The handler does not check msg.what; whatever arrives is read as lat and lon,
                // with 0.0 for a missing key.
                Bundle bundle = msg.getData();
                double lat = bundle.getDouble("lat");
                double lon = bundle.getDouble("lon");
                // The provider name is a fixed string, and only latitude and longitude are set, so
                // accuracy, altitude and time keep their Location defaults.
                Location result = new Location("indoo.rs");
                result.setLatitude(lat);
                result.setLongitude(lon);
                f.set(result);
                return true;
            }

        };

        final MessageType msgType = MessageType.CONVERT_TO_GEO;
        final Message msg = Message.obtain(null, msgType.ordinal());
        final Handler clientHandler = new Handler(Looper.getMainLooper(), callback);
        msg.replyTo = new Messenger(clientHandler);

        Bundle bundle = new Bundle();
        // The coordinate is sent as three separate ints.
        bundle.putInt("x", c.x);
        bundle.putInt("y", c.y);
        bundle.putInt("z", c.z);
        msg.setData(bundle);
        this.sendMessage(msg);
        return f;
    }

    /**
     * Send a message to the Indoors service.
     *
     * @param msg Message to be sent
     */
    public void sendMessage(Message msg) {
        // Three gates apply in order: bound, connected (serviceMessenger is set in
        // onServiceConnected) and authenticated. Register and unregister client skip the last gate
        // because they run before CLIENT_REGISTERED and during teardown.
        if (!this.bound)
            throw new IllegalStateException("not bound to service, call doBindService first");
        if (this.serviceMessenger == null)
            throw new IllegalStateException("no connected to service, wait for onServiceConnected");
        if (this.authenticated
                || msg.what == MessageType.SERVICE_REGISTER_CLIENT.ordinal()
                || msg.what == MessageType.SERVICE_UNREGISTER_CLIENT.ordinal()) {
            // Every message carries the main messenger under mainListener, even when replyTo
            // points at a one-off handler.
            msg.getData().putParcelable("mainListener", this.mainMessenger);
            // Requests without their own reply handler are answered on mainMessenger, which is how
            // the register reply reaches IncomingHandler.
            if (msg.replyTo == null)
                msg.replyTo = this.mainMessenger;
            try {
                this.serviceMessenger.send(msg);
            } catch (RemoteException e) {
                logger.error("could not send message to service", e);
            }
        } else {
            throw new IllegalStateException("not authenticated" + msg.what + " " + MessageType.SERVICE_REGISTER_CLIENT.ordinal());
        }
    }

    /**
     * Handles replies on mainMessenger. The class is static and reaches Indoors through
     * IndoorsFactory.getInstance() rather than an outer reference, so each message is applied to
     * the instance the factory returns at that moment.
     */
    public static class IncomingHandler extends Handler {
        private IncomingHandler() {
        }

        @SuppressWarnings({"unchecked", "incomplete-switch"})
        @Override
        public void handleMessage(Message msg) {
            final Bundle data = msg.getData();
            // Types without a case fall to the default branch.
            switch (MessageType.values()[msg.what]) {
                case CLIENT_REGISTERED:
                    logger.debug("authorized");
                    final Indoors indoors = IndoorsFactory.getInstance();
                    // authenticated is set before connected() is called, so the callback can issue
                    // requests through sendMessage at once.
                    indoors.authenticated = true;
                    indoors.serviceCallback.connected();
                    break;
                case CLIENT_ERROR:
                    final IndoorsException ex = (IndoorsException) data.getSerializable("error");
                    // Only an error with an ErrorCode is handled here: it is logged, passed to
                    // serviceCallback.onError, and IndoorsFactory.destroyInstance() is called.
                    if (ex != null && ex.getErrorCode() != null) {
                        logger.error(ex.getErrorCode().getErrorMessage());
                        final Indoors indoors1 = IndoorsFactory.getInstance();
                        indoors1.serviceCallback.onError(ex);
                        IndoorsFactory.destroyInstance();
                    } else {
                        if (ex != null)
                            ex.printStackTrace();
                        // An error without a code on this channel throws AssertionError on the
                        // handler's thread.
                        throw new AssertionError("do not use main listener for non auth errors");
                    }
                    break;
                case CLIENT_GET_BUILDING:
                    // Building messages on the main channel, meaning those without a per-request
                    // replyTo, reach listeners of every instance through the static map.
                    data.setClassLoader(Building.class.getClassLoader());
                    Building b = data.getParcelable("building");
                    // A delivered building is not acted on here; only errors and progress are
                    // handled.
                    if (b == null) {
                        int errorIdx = data.getInt("error", -1);
                        if (errorIdx >= 0) {
                            // Errors go to serviceCallback, not to the listeners.
                            ErrorCode error = ErrorCode.values()[errorIdx];
                            IndoorsException ex1 = new IndoorsException(error);
                            final Indoors indoors1 = IndoorsFactory.getInstance();
                            indoors1.serviceCallback.onError(ex1);
                        } else {
                            LoadingBuildingStatus status = new LoadingBuildingStatus();
                            String phase = data.getString("phase");
                            Integer progress = data.getInt("progress");
                            int step = data.getInt("step");
                            int totalSteps = data.getInt("totalSteps");

                            if (phase != null) {
                                status.setPhase(phase);
                                status.setProgress(progress);
                                status.setStep(step);
                                status.setTotalsteps(totalSteps);

                                for (IndoorsLocationListener l : listenerMessengers.keySet()) {
                                    // Null keys are skipped because HashMap permits a null key.
                                    if (l != null) {
                                        l.loadingBuilding(status);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case CLIENT_BUILDING_DOWNLOAD_CANCELED:
                    // Cancellation is also broadcast to every listener in the static map.
                    for (IndoorsLocationListener l : listenerMessengers.keySet()) {
                        if (l != null) {
                            l.buildingLoadingCanceled();
                        }

                    }
                    break;
                default:
                    // The base Handler.handleMessage does nothing.
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Connection callback created by bind. As an inner class it writes the enclosing instance's
     * serviceMessenger and reads its stored credentials.
     */
    public class ServiceLink implements ServiceConnection {

        private ServiceLink() {
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Wrapping the binder gives the channel that every request uses; it must be set before
            // the sendMessage below, which otherwise throws.
            Indoors.this.serviceMessenger = new Messenger(service);
            logger.debug("Service " + className.getClassName() + " successfully connected");
            Bundle extra = new Bundle();
            extra.putString("licenseKey", Indoors.this.licenseKey);
            extra.putString("user", Indoors.this.user);
            extra.putString("password", Indoors.this.password);
            // Registration is allowed before authentication. It sets no replyTo, so its answer
            // goes to mainMessenger and IncomingHandler.
            MessageType msgType = MessageType.SERVICE_REGISTER_CLIENT;
            final Message msg = Message.obtain(null, msgType.ordinal());
            msg.setData(extra);
            Indoors.this.sendMessage(msg);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only logs; serviceMessenger, bound and authenticated keep their values until unbind.
            logger.debug("Service " + className.getClassName() + " disconnected");
        }

    }
}
