/*
 * Holds the shared state of a location service (the open building data store, the last position,
 * the orientation and a map of client sessions) and turns locator events into Android Messages
 * sent to every registered messenger. loadBuilding stops the locator through the
 * LocatorController, closes any earlier store, opens the new one, announces it and schedules the
 * locator again, so setLocatorController must be called before it. updatePosition,
 * updateOrientation and sendZonesEntered build messages with the static create helpers and send
 * them through broadcastToClients. Any messenger whose send fails is removed from its sessions.
 * releaseEngine, loadBuilding, the update methods, sendZonesEntered and sendMessage all
 * synchronize on the instance.
 */
package com.norlavik.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norlavik.library.ErrorCode;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.model.Building;
import com.norlavik.library.model.Zone;
import com.norlavik.locator.ContextType;
import com.norlavik.model.Floor;
import com.norlavik.service.helpers.LocatorController;
import com.norlavik.shared.Coordinate;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Location service state holder.
 */
public class LocationService {

    // log calls are compiled out; only a check on the logger remains
    private static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object() {
    }.getClass().getEnclosingClass());
    public static int intervalMillis = 5000;
    private Map<Messenger, ClientSession> clients;

    /**
     * Volatile so that getEngine sees a store that loadBuilding swapped in, or that releaseEngine
     * cleared, on another thread. It is null until the first loadBuilding and again after
     * releaseEngine.
     */
    private volatile BuildingDataStore engine;
    private ListeningExecutorService executor;
    private LocatorController locatorController;
    private boolean offlineMode = false;
    /**
     * Null until the first position after a building load. updatePosition compares its z with the
     * next coordinate to detect a floor change.
     */
    private volatile Coordinate lastCoordinate = null;
    private volatile double orientation;
    private volatile double orientationVariance;
    private volatile int lastAccuracy;
    private volatile boolean active = true;
    private volatile Collection<Coordinate> trackedCoordinates;
    private long startTimeMillis;

    /**
     * Wraps an IndoorsException with LOCATING_DEVICE_NOT_CALIBRATED as a Serializable under the
     * key error, so receivers get the exception object rather than a bare code.
     */
    public static Message createNotCalibratedMessage() {
        IndoorsException exception = new IndoorsException(ErrorCode.LOCATING_DEVICE_NOT_CALIBRATED);
        // The what field is the enum ordinal, so reordering the MessageType constants changes the
        // values that clients decode.
        Message msg = Message.obtain(null, MessageType.CLIENT_ERROR.ordinal());
        Bundle b = new Bundle();
        b.putSerializable("error", exception);
        msg.setData(b);
        return msg;
    }

    public LocationService(ListeningExecutorService executor, Map<Messenger, ClientSession> clients) {
        this.executor = executor;
        this.clients = clients;
    }

    public void setLocatorController(LocatorController locatorController) {
        this.locatorController = locatorController;
    }

    public Coordinate getLastCoordinate() {
        return lastCoordinate;
    }

    public int getLastAccuracy() {
        return lastAccuracy;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The null check makes a second call, or a call before any load, do nothing.
     */
    public synchronized void releaseEngine() {
        if (engine != null) {
            engine.close();
            engine = null;
        }
    }

    public static Message createPositionUpdateMessage(Coordinate coordinate, int accuracy) {
        Message msg = Message.obtain(null, MessageType.CLIENT_POSITION_UPDATE.ordinal());
        Bundle b = new Bundle();
        b.putSerializable("coordinate", coordinate);
        b.putInt("accuracy", accuracy);
        msg.setData(b);
        return msg;
    }

    /**
     * Zone ids arrive as strings, and each store zone's numeric id is turned into a string for the
     * contains check, e.g. id 42 matches "42". Ids with no matching zone are ignored. The engine
     * must already be loaded.
     */
    public synchronized void sendZonesEntered(List<String> zoneIDs) {
        ArrayList<Zone> enteredZones = new ArrayList<Zone>();
        for (com.norlavik.model.Zone zone : engine.getZones()) {
            if (zoneIDs.contains("" + zone.getId())) {
                // Each matching store zone is converted into the library Zone type, which
                // createZonesMessage puts into a parcelable list.
                enteredZones.add(new Zone(zone));
            }
        }

        Message msg = LocationService.createZonesMessage(enteredZones);
        broadcastToClients(msg);
    }

    /**
     * Sessions are keyed by an API messenger, but the message goes to each messenger in the
     * session's own clients collection, not to the key.
     */
    private void broadcastToClients(Message msg) {
        for (Messenger apiClient : this.clients.keySet()) {
            ClientSession sess = this.clients.get(apiClient);
            for (Messenger m : sess.clients) {
                // Each recipient gets its own Message from Message.obtain(msg) rather than the
                // same instance being sent more than once.
                sendToClient(m, Message.obtain(msg));
            }
        }
    }

    public synchronized void sendMessage(Message msg) {
        broadcastToClients(msg);
    }

    public synchronized void updatePosition(Coordinate coordinate, int accuracy) {
        long ts = System.currentTimeMillis();
        // Only the first call sets the start time; later calls see it as non-zero.
        if (startTimeMillis == 0) {
            startTimeMillis = ts;
        }

        // Integer.MAX_VALUE in any of x, y or z marks an unknown position. Nothing is broadcast
        // for it, yet it is still stored as lastCoordinate below.
        if (coordinate.x != Integer.MAX_VALUE && coordinate.y != Integer.MAX_VALUE && coordinate.z != Integer.MAX_VALUE) {

            // A floor-changed message goes out before the position update when there is no earlier
            // coordinate or z differs, and z is the key into the building's floor map. For
            // example, last z 0 and new z 1 sends floor changed and then the position, while
            // another point on floor 1 sends only the position. After an unknown position, z was
            // stored as Integer.MAX_VALUE, so the next valid fix announces its floor again.
            if (lastCoordinate == null || lastCoordinate.z != coordinate.z) {
                // if floor is changed, send floor changed
                Floor floor = engine.getBuilding().getFloors().get(coordinate.z);
                Message msg = LocationService.createFloorChangedMessage(coordinate, floor);
                broadcastToClients(msg);
            }
            Message posUpdate = LocationService.createPositionUpdateMessage(coordinate, accuracy);
            broadcastToClients(posUpdate);
        }
        lastCoordinate = coordinate;

    }

    public synchronized void updateOrientation(double orientation, double orientationVariance) {
        this.orientation = orientation;
        this.orientationVariance = orientationVariance;

        Bundle data = new Bundle();
        // The doubles are stored as given but sent narrowed to float.
        data.putFloat("orientation", (float) this.orientation);
        data.putFloat("orientationVariance", (float) this.orientationVariance);

        Message msg = Message.obtain(null, MessageType.CLIENT_ORIENTATION_UPDATE.ordinal());
        msg.setData(data);
        broadcastToClients(msg);
    }

    public synchronized boolean loadBuilding(File buildingFile, boolean offlineMode, Context context) {
        // The locator is stopped before the store is replaced. It is only scheduled again after
        // the new store opens.
        locatorController.stopLocator();

        // Clients are told, with an empty data bundle, that the old building is released before
        // the new one is opened.
        if (engine != null) {
            engine.close();
            Bundle data = new Bundle();
            Message msg = Message.obtain(null, MessageType.SDK_RELEASED_BUILDING.ordinal());
            msg.setData(data);
            broadcastToClients(msg);
        }

        // Clearing lastCoordinate makes the first position in the new building send a
        // floor-changed message.
        lastCoordinate = null;
        trackedCoordinates = null;

        this.offlineMode = offlineMode;
        this.engine = new BuildingDataStore(this.executor, buildingFile);

        // On failure the new, unopened store stays assigned, no building message is sent, the
        // locator stays stopped and false is returned.
        boolean success = this.engine.open();
        if (success) {

            Message msg = LocationService.createBuildingMessage(this.engine);
            broadcastToClients(msg);

            this.locatorController.scheduleStart(context);
        }

        return success;
    }

    public BuildingDataStore getEngine() {
        return this.engine;
    }

    public static Message createContextMessage(ContextType context) {
        Message msg = Message.obtain(null, MessageType.CLIENT_CONTEXT_UPDATE.ordinal());
        Bundle b = new Bundle();
        b.putSerializable("context", context);
        msg.setData(b);
        return msg;
    }

    public static Message createZonesMessage(ArrayList<Zone> zones) {
        Message msg = Message.obtain(null, MessageType.CLIENT_ENTERED_ZONES.ordinal());
        Bundle b = new Bundle();
        b.putParcelableArrayList("zones", zones);
        msg.setData(b);
        return msg;
    }

    public static Message createFloorChangedMessage(Coordinate coordinate, Floor floor) {
        Message msg = Message.obtain(null, MessageType.CLIENT_CHANGED_FLOOR.ordinal());
        Bundle b = new Bundle();
        b.putInt("number", coordinate.z);
        // Falls back to the name "floor" when the floor map has no entry for that level.
        b.putString("name", floor != null ? floor.getName() : "floor");
        msg.setData(b);
        return msg;
    }

    public static Message createBuildingMessage(BuildingDataStore engine) {
        Message msg = Message.obtain(null, MessageType.CLIENT_ENTERED_BUILDING.ordinal());
        Bundle b = new Bundle();
        // The building message carries the store's building together with its isValid flag.
        Building building = new Building(engine.getBuilding(), engine.isValid());
        b.putParcelable("building", building);
        msg.setData(b);
        return msg;
    }

    /**
     * Failures are not reported to the caller; a RemoteException only leads to the messenger being
     * dropped.
     */
    public void sendToClient(Messenger m, Message msg) {
        try {
            m.send(msg);
        } catch (RemoteException e) {
            // The client is dead. Remove it from the list.
            String logMessage = "dead messenger " + m;
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            // Every session is checked, not just the first one holding the messenger.
            for (ClientSession cs : clients.values()) {
                if (cs.clients.contains(m)) {
                    cs.clients.remove(m);
                }
            }
        }
    }
}
