/*
 * Starts loading a building for a registered client. Only the id of the parcelled Building is
 * used. The building cache helper does the work and gets the client's messenger, with no follow-up
 * action.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;

import com.norlavik.library.model.Building;
import com.norlavik.service.ClientSession;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class LoadBuildingCommand extends ServiceCommand {

  private final BuildingCacheHelper buildingCacheHelper;

  public LoadBuildingCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
  }

  @Override public Void call() { return execute(); }

  public Void execute() {
    Bundle data = message.getData();
    // The class loader is needed so the bundle can rebuild the Building parcelable.
    data.setClassLoader(Building.class.getClassLoader());

    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    Building imported = data.getParcelable("building");
    buildingCacheHelper.postLoadBuilding(replyMessenger, imported.getId(), null);

    return null;
  }

}
