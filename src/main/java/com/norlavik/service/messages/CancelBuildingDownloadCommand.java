/*
 * Wraps a service message into a command that, when run, cancels the building cache helper's
 * pending load.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class CancelBuildingDownloadCommand extends ServiceCommand {
  /**
   * Set once in the constructor; a null helper makes execute throw NullPointerException.
   */
  private BuildingCacheHelper buildingCacheHelper;

  public CancelBuildingDownloadCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
  }

  /**
   * call only delegates to execute, so both entry points have the same effect.
   */
  @Override public Void call() { return execute(); }
  /**
   * Only cancels a pending load; nothing in the message is read.
   */
  public Void execute() {
    buildingCacheHelper.cancelLoading();
    return null;
  }
}
