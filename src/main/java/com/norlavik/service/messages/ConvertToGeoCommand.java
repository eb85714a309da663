/*
 * Converts a local x, y, z position sent by a client into latitude and longitude, using the
 * locator session's input manager. It sends the result back to the sender's replyTo messenger as a
 * CONVERT_TO_GEO message.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;

import com.norlavik.locator.Coordinate3D;
import com.norlavik.locator.DistanceUnit;
import com.norlavik.locator.GeoLocationUtil;
import com.norlavik.locator.GlobalLocation;
import com.norlavik.locator.InputManager;
import com.norlavik.service.MessageSender;
import com.norlavik.service.MessageType;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorSession;

public class ConvertToGeoCommand extends ServiceCommand {
  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());
  private final LocatorSession locatorSession;

  public ConvertToGeoCommand(Message msg, Worker service, LocatorSession locatorSession) {
    super(msg, service);
    this.locatorSession = locatorSession;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    InputManager inputManager = locatorSession.getInputManager();

    Bundle data = message.getData();
    // Coordinates arrive as whole millimetres, and a missing key reads as 0, so an empty bundle
    // converts the origin.
    int x = data.getInt("x");
    int y = data.getInt("y");
    int z = data.getInt("z");

    GlobalLocation geoLoc = GeoLocationUtil.toGlobalLocation(new Coordinate3D(x, y, z, DistanceUnit.mm), inputManager);

    Bundle b = new Bundle();
    // Only lat and lon are returned; no height is sent back, and the client is not checked against
    // registered sessions.
    b.putDouble("lat", geoLoc.getLatpos());
    b.putDouble("lon", geoLoc.getLongpos());
    MessageSender.dispatchMessage(replyMessenger, MessageType.CONVERT_TO_GEO, b);

    return null;
  }
}
