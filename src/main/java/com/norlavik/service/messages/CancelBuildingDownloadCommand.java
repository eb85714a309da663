package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class CancelBuildingDownloadCommand extends ServiceCommand {
  private BuildingCacheHelper helper;

  public CancelBuildingDownloadCommand(Message msg, Worker service, BuildingCacheHelper helper) {
    super(msg, service);
    this.helper = helper;
  }

  @Override public Void call() { return execute(); }
  /**
   * Only cancels a pending load; nothing in the message is read.
   */
  public Void execute() {
    helper.cancelLoading();
    return null;
  }
}
