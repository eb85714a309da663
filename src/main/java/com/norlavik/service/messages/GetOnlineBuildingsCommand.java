/*
 * Answers a client with the online buildings: the worker resolves the sending client, and the
 * building cache helper posts the list to the base command's reply messenger.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.ClientSession;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class GetOnlineBuildingsCommand extends ServiceCommand {
  private final BuildingCacheHelper buildingCacheHelper;

  public GetOnlineBuildingsCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {

    // The session serves only as a gate and is not read afterwards.
    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    // Replies with the online buildings. Unknown senders are dropped, and no session is created
    // here.
    buildingCacheHelper.postOnlineBuildings(replyMessenger);

    return null;

  }
}
