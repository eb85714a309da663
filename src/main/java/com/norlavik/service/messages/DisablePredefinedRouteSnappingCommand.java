/*
 * Handles a request to turn off snapping to predefined routes by calling the locator controller;
 * the message payload is not read, the client is not checked and no reply is sent.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class DisablePredefinedRouteSnappingCommand extends ServiceCommand {
  private final LocatorController locatorController;

  public DisablePredefinedRouteSnappingCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    locatorController.disablePredefinedRouteSnapping();
    return null;
  }
}
