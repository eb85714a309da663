/*
 * Command that, when run, pauses the locator controller's scanning; the message and the worker are
 * only handed to the base command.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class PauseScanningCommand extends ServiceCommand {
  private final LocatorController locatorController;

  public PauseScanningCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  /**
   * call delegates to execute, so both entry points behave the same and always return null.
   */
  @Override public Void call() { return execute(); }
  /**
   * Calls pauseScanning on the locator controller; nothing in the message is read.
   */
  public Void execute() {
    locatorController.pauseScanning();
    return null;
  }
}
