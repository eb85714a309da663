package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.ClientSession;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class GetOnlineBuildingsCommand extends ServiceCommand {
  private final BuildingCacheHelper serviceHelper;

  public GetOnlineBuildingsCommand(Message msg, Worker service, BuildingCacheHelper serviceHelper) {
    super(msg, service);
    this.serviceHelper = serviceHelper;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {

    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    // Replies with the online buildings. Unknown senders are dropped, and no session is created
    // here.
    serviceHelper.postOnlineBuildings(replyMessenger);

    return null;

  }
}
