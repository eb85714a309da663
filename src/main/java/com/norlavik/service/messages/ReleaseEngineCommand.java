package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.LocationService;
import com.norlavik.service.Worker;

public class ReleaseEngineCommand extends ServiceCommand {
  public LocationService locationService;

  public ReleaseEngineCommand(Message msg, Worker service, LocationService locationService) {
    super(msg, service);
    this.locationService = locationService;
  }

  @Override public Void call() { return execute(); }
  /**
   * Releases the engine held by locationService; nothing in the message is read.
   */
  public Void execute() {
    locationService.releaseEngine();
    return null;
  }
}
