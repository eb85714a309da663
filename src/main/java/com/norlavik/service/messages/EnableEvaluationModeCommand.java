/*
 * Switches the locator controller into evaluation mode when the message arrives; the payload is
 * ignored, the sender is not checked against registered clients and no reply is sent.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class EnableEvaluationModeCommand extends ServiceCommand {
  private final LocatorController locatorController;

  public EnableEvaluationModeCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    locatorController.setEvaluationMode(true);
    return null;
  }
}
