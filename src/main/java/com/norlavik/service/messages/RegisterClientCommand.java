/*
 * Registers the sender of a message as a client session holding its license key and credentials,
 * and confirms with message 23. A sender already known only gets the confirmation again, so a
 * repeated registration keeps the first session and its credentials.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.ClientSession;
import com.norlavik.service.LocationService;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorSession;

public class RegisterClientCommand extends ServiceCommand {
  private final LocatorSession geoHelper;
  private final LocationService locatorManager;

  public RegisterClientCommand(Message msg, Worker service, LocatorSession geoHelper, LocationService locatorManager) {
    super(msg, service);
    this.locatorManager = locatorManager;
    this.geoHelper = geoHelper;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {

    // 23: client registered
    if (service.hasClient(replyMessenger)) {
      service.sendMessage(replyMessenger, 23, null);
      return null;
    }

    String licenseKey = getString2(message, "licenseKey");
    String user = getString2(message, "user");
    String password = getString2(message, "password");

    ClientSession session = new ClientSession(locatorManager, replyMessenger, licenseKey, user, password, service);

    service.addClient(session);
    service.sendMessage(session.messenger, 23, null);
    // The key and credentials are also written to the shared locator session, so the values of the
    // most recently registered client apply there.
    geoHelper.setApiKey(licenseKey);
    geoHelper.setCredentials(user, password);
    service.copyMaps(session);

    return null;
  }
}
