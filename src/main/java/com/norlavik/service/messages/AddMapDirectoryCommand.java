/*
 * Registers a directory sent by a client as a map directory of that client's session and passes
 * its path to the locator session's cache manager. Requests from unregistered clients are dropped
 * without reply, as are requests whose path is missing, does not exist or is not a directory.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;

import com.norlavik.service.ClientSession;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorSession;

import java.io.File;

public class AddMapDirectoryCommand extends ServiceCommand {
  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());

  private final LocatorSession locatorSession;

  public AddMapDirectoryCommand(Message msg, Worker service, LocatorSession locatorSession) {
    super(msg, service);
    this.locatorSession = locatorSession;
  }

  @Override
  public Void call() { return execute(); }
  public Void execute() {
    ClientSession client = service.getClient(replyMessenger);
    if(client == null) { return null; }

    Bundle data = message.getData();
    File dir = (File)data.getSerializable("directory");
    if(dir == null) {
      return null;
    }
    // only existing directories are accepted
    if(!dir.exists() || !dir.isDirectory()) {
      return null;
    }

    // mark the directory as the client's default map
    if(data.getBoolean("default")) {
      // The default flag is applied before the duplicate check. Resending a known directory with
      // default set therefore still switches the working file, without adding the directory again
      // or telling the cache manager about it.
      client.workingFile = dir;
    }

    if(client.files.contains(dir)) { return null; }

    client.files.add(dir);
    locatorSession.getCacheManager().addMapDirectory(dir.getPath());

    return null;
  }

}
