/*
 * Stores the localization parameters sent by a registered client and then loads the building
 * directory from the cache helper into the location service, with the start flag set to true.
 * Unlike StartLocatingCommand, it does not first load a building by id; it uses whatever the
 * building directory already holds.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;

import com.norlavik.library.LocalizationParameters;
import com.norlavik.service.ClientSession;
import com.norlavik.service.LocationService;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class StartLocalizationCommand extends ServiceCommand {

  private final BuildingCacheHelper buildingCacheHelper;
  private final LocationService locationService;

  public StartLocalizationCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper, LocationService locationService) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
    this.locationService = locationService;
  }

  @Override
  public Void call() { return execute(); }

  @Override
  public Void execute() {
    Bundle data = message.getData();
    data.setClassLoader(LocalizationParameters.class.getClassLoader());

    ClientSession session = service.getClient(replyMessenger);
    if (session == null) { return null; }

    LocalizationParameters localizationParams = data.getParcelable("localizationParams");
    // A missing localizationParams entry yields null, which is handed to the worker as is.
    service.setParameters(session, localizationParams);

    // Engine loads take the locationService lock, the same one StartLocatingCommand uses, so the
    // two commands do not load concurrently.
    synchronized (locationService) {
      locationService.loadBuilding(buildingCacheHelper.getBuildingDirectory(), true, service);
    }

    return null;
  }
}
