/*
 * For a sender that the worker resolves to a client session, asks the building cache helper to
 * post the imported buildings to the reply messenger held by the base command.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.ClientSession;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class GetImportedBuildingsCommand extends ServiceCommand {
  private final BuildingCacheHelper buildingCacheHelper;

  public GetImportedBuildingsCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {

    // The looked-up session only gates the request; its value is never read after the null check.
    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    // Only registered clients get the list of imported buildings; the session itself stays in
    // place.
    buildingCacheHelper.postImportedBuildings(replyMessenger);


    return null;
  }
}
