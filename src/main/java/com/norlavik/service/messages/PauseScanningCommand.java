package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class PauseScanningCommand extends ServiceCommand {
  private final LocatorController routingHelper;

  public PauseScanningCommand(Message msg, Worker service, LocatorController routingHelper) {
    super(msg, service);
    this.routingHelper = routingHelper;
  }

  @Override public Void call() { return execute(); }
  /**
   * Calls pauseScanning on the routing helper; nothing in the message is read.
   */
  public Void execute() {
    routingHelper.pauseScanning();
    return null;
  }
}
