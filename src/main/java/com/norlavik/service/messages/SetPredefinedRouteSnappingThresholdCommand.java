/*
 * Forwards the predefined-route snapping threshold, read as a double under SNAPPING_THRESHOLD from
 * the message's data bundle, to the locator controller.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class SetPredefinedRouteSnappingThresholdCommand extends ServiceCommand {
  private final LocatorController locatorController;

  public SetPredefinedRouteSnappingThresholdCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    // A missing key yields 0.0 from Bundle.getDouble, and that value is passed on as the
    // threshold.
    double snappingThreshold = message.getData().getDouble("SNAPPING_THRESHOLD");
    // No range check is made, so a negative or NaN value reaches the controller unchanged.
    locatorController.setPredefinedRouteSnappingThreshold(snappingThreshold);
    return null;
  }
}
