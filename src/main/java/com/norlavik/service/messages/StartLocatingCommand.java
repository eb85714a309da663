/*
 * Sets a registered client's localization parameters, then asks the building cache helper to load
 * the building with the requested id. The command passes a callback that afterwards loads the
 * cached building directory into the location service. The startLocating value from the message is
 * passed to loadBuilding as its start flag. A missing flag reads as false and a missing id as 0.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;

import com.norlavik.library.LocalizationParameters;
import com.norlavik.library.model.Building;
import com.norlavik.service.ClientSession;
import com.norlavik.service.LocationService;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class StartLocatingCommand extends ServiceCommand {

  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());
  private final BuildingCacheHelper buildingCacheHelper;
  private final LocationService locationService;

  public StartLocatingCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper, LocationService locationService) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
    this.locationService = locationService;
  }

  @Override
  public Void call() { return execute(); }

  @Override
  public Void execute() {
    Bundle data = message.getData();
    data.setClassLoader(Building.class.getClassLoader());

    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    LocalizationParameters localizationParams = data.getParcelable("localizationParams");
    service.setParameters(client, localizationParams);

    // Declared final so the anonymous Runnable can capture it.
    final boolean startLocating = data.getBoolean("startLocating");
    long buildingId = data.getLong("buildingId");

    buildingCacheHelper.postLoadBuilding(replyMessenger, buildingId, new Runnable() {

      @Override
      public void run() {
        // the client may have been removed while the building was loading
        ClientSession client = service.getClient(replyMessenger);
        if(client == null) {
          return;
        }

        // Holding the locationService monitor keeps this load from overlapping the load in
        // StartLocalizationCommand, which locks the same object.
        synchronized (locationService) {
          locationService.loadBuilding(buildingCacheHelper.getBuildingDirectory(), startLocating, service);
        }
      }
    });

    return null;
  }

}
