/*
 * Asks the locator controller to enable snapping to predefined routes, as the counterpart of the
 * disable command, without reading the message, checking the client or replying.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class EnablePredefinedRouteSnappingCommand extends ServiceCommand {

  private final LocatorController locatorController;

  public EnablePredefinedRouteSnappingCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    locatorController.enablePredefinedRouteSnapping();
    return null;
  }
}
