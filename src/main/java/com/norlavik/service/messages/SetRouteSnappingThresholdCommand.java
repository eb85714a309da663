/*
 * Reads the route-snapping threshold from the message's data bundle under
 * ENABLE_ROUTE_SNAP_THRESHOLD and hands it to the locator controller.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class SetRouteSnappingThresholdCommand extends ServiceCommand {

  private final LocatorController locatorController;

  public SetRouteSnappingThresholdCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() {
    return execute();
  }
  public Void execute() {
    // Read as a long, unlike the double in SetPredefinedRouteSnappingThresholdCommand; a missing
    // key yields 0.
    long newThreshold = message.getData().getLong("ENABLE_ROUTE_SNAP_THRESHOLD");
    // Bundle.getLong does not convert types, so a value stored under that key as an int also reads
    // as 0.
    locatorController.setRouteSnappingThreshold(newThreshold);
    return null;
  }
}
