package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.LocationService;
import com.norlavik.service.Worker;

public class ReleaseEngineCommand extends ServiceCommand {
  public LocationService locatorManager;

  public ReleaseEngineCommand(Message msg, Worker service, LocationService locatorManager) {
    super(msg, service);
    this.locatorManager = locatorManager;
  }

  @Override public Void call() { return execute(); }
  /**
   * Releases the engine held by locatorManager; nothing in the message is read.
   */
  public Void execute() {
    locatorManager.releaseEngine();
    return null;
  }
}
