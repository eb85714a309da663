/*
 * Handles requests from connected clients to add or remove a listener Messenger for location
 * pushes. A client is identified by the message's replyTo Messenger, looked up in the clients map
 * shared with the service, and messages from unknown senders are dropped. Adding a listener stores
 * it in that client's session and, under the service lock, replays the building, floor, last
 * position and calibration state to it. The handler then asks the locator controller to schedule a
 * start. Removing a listener stops the locator once no session has any listener left.
 */
package com.norlavik.service.helpers;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;

import com.norlavik.model.Floor;
import com.norlavik.service.BuildingDataStore;
import com.norlavik.service.ClientSession;
import com.norlavik.service.LocationService;
import com.norlavik.shared.Coordinate;

import java.util.Map;

public class ClientMessageHandler {
    /**
     * The anonymous subclass's enclosing class is ClientMessageHandler, so the logger is named
     * after this class.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());

    private LocatorController locator;
    private final LocationService service;
    private final Context context;
    /**
     * Keyed by each client's reply Messenger; each session keeps its own collection of listener
     * Messengers.
     */
    private Map<Messenger, ClientSession> clients;

    public ClientMessageHandler(LocatorController locator, LocationService service,
                                Map<Messenger, ClientSession> clients, Context context) {
        this.locator = locator;
        this.service = service;
        this.clients = clients;
        this.context = context;
    }

    public void handleAddListener(Message msg) {
        ClientSession clientSession = clients.get(msg.replyTo);
        if (clientSession == null) {
            // message from a client that is not connected
            return;
        }

        // The listener comes from the "listener" parcelable in the data bundle, so it can differ
        // from the replyTo Messenger used to find the session.
        Messenger listener = msg.getData().getParcelable("listener");

        registerListener(clientSession, listener);
    }

    public void handleRemoveListener(Message msg) {
        Messenger listener = msg.getData().getParcelable("listener");
        ClientSession clientSession = clients.get(msg.replyTo);
        if (clientSession == null) {
            // message from a client that is not connected
            return;
        }
        unregisterListener(clientSession, listener);
    }

    /**
     * The listener is added first and the replay happens while the service lock is held. Any code
     * that also synchronizes on the service cannot slip in between the two steps.
     */
    private void registerListener(ClientSession clientSession, Messenger listener) {
        // first register the client for pushes
        synchronized (service) {
            clientSession.clients.add(listener);

            // manually add the building data if present
            BuildingDataStore engine = service.getEngine();
            if (engine != null && engine.getBuilding() != null) {
                service.sendToClient(listener, LocationService.createBuildingMessage(engine));
            }

            Coordinate coordinate = service.getLastCoordinate();
            if (engine == null || engine.getBuilding() == null) {
                // no locator engine or no building loaded, the client won't get the last position
            } else if (coordinate != null) {
                // The floor is looked up by the coordinate's z. For example, z = 2 gives
                // floors.get(2). If the map has no key 2, null is what reaches
                // createFloorChangedMessage.
                Map<Integer, Floor> floors = engine.getBuilding().getFloors();
                Coordinate lastDeliveredCoordinate = coordinate;
                service.sendToClient(listener, LocationService.createFloorChangedMessage(lastDeliveredCoordinate, floors.get(lastDeliveredCoordinate.z)));

                // The floor message is sent before the position update, so a new listener learns
                // the floor before the first position on it.
                service.sendToClient(listener, LocationService.createPositionUpdateMessage(coordinate, service.getLastAccuracy()));
            }

            // send not calibrated message if the service is not active
            if(!service.isActive()) {
                // Sent after any replayed position, so an inactive service still shows the
                // listener its last position, followed by the not-calibrated notice.
                service.sendToClient(listener, LocationService.createNotCalibratedMessage());
            }
        }

        // Called outside the lock. The start is posted to the controller's handler, and
        // startLocator returns at once if the locator already runs, so each added listener can
        // call this.
        locator.scheduleStart(context);
    }

    private void unregisterListener(ClientSession clientSession, Messenger listener) {
        clientSession.clients.remove(listener);

        boolean foundClient = false;
        // The locator keeps running while any session has a listener. For example, if A removes
        // its only listener while B still has one, foundClient becomes true and nothing stops.
        for (ClientSession session : clients.values()) {
            if (!session.clients.isEmpty()) {
                foundClient = true;
                break;
            }
        }

        // no more clients are listening for position updates -> stop positioning
        if (!foundClient) {
            locator.stopLocator();
        }
    }
}
