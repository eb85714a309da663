/*
 * Returns the zones of the location service's engine to a registered client. Each engine Zone is
 * wrapped in the library's parcelable Zone so that the list fits in a bundle and can be sent as a
 * CLIENT_GET_ZONES message.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.norlavik.library.model.Building;
import com.norlavik.model.Zone;
import com.norlavik.service.ClientSession;
import com.norlavik.service.LocationService;
import com.norlavik.service.MessageType;
import com.norlavik.service.Worker;

import java.util.ArrayList;
import java.util.List;

public class GetZonesCommand extends ServiceCommand {
  private final LocationService locationService;

  public GetZonesCommand(Message msg, Worker service, LocationService locationService) {
    super(msg, service);
    this.locationService = locationService;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    Bundle data = message.getData();
    data.setClassLoader(Building.class.getClassLoader());

    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    // An empty zone list still produces a reply, with an empty zones array.
    List<Zone> zones = locationService.getEngine().getZones();
    ArrayList<com.norlavik.library.model.Zone> libraryZones = new ArrayList<com.norlavik.library.model.Zone>();
    for (Zone zone : zones) {
      libraryZones.add(new com.norlavik.library.model.Zone(zone));
    }

    MessageType dispatchedMsg = MessageType.CLIENT_GET_ZONES;
    Message reply = Message.obtain(null, dispatchedMsg.ordinal());
    Bundle bundle = new Bundle();
    // Attaching the bundle before filling it works because setData keeps a reference to the same
    // bundle, so the later put still reaches the reply.
    reply.setData(bundle);
    bundle.putParcelableArrayList("zones", libraryZones);
    try {
      replyMessenger.send(reply);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

    return null;
  }
}
