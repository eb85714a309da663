/*
 * Reads a serialized route from the message's data bundle and hands it to the locator controller
 * to switch route snapping on.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

import java.util.ArrayList;

public class EnableRouteSnappingCommand extends ServiceCommand {
  private final LocatorController locatorController;

  public EnableRouteSnappingCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    // A missing key gives null, which is passed to enableRouteSnapping as is.
    ArrayList routingPath = (ArrayList) message.getData().getSerializable("ENABLE_ROUTE_SNAP_ROUTING_PATH");
    // The raw ArrayList cast above throws ClassCastException if the key holds another Serializable
    // type, and the element types are never checked.
    locatorController.enableRouteSnapping(routingPath);
    return null;
  }
}
