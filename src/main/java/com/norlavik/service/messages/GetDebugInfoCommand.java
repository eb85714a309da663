/*
 * Collects diagnostic data for a registered client and sends it back as a parcelable DebugInfo in
 * a CLIENT_GET_DEBUGINFO message. The only entry added is the Wi-Fi radio provider's description,
 * under radioProvider. It is left out when the locator session has no scanner, so the client can
 * receive an empty DebugInfo.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.norlavik.library.model.DebugInfo;
import com.norlavik.service.ClientSession;
import com.norlavik.service.MessageType;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorSession;
import com.norlavik.wifi.WifiRadioProvider;

public class GetDebugInfoCommand extends ServiceCommand {

  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());
  private final LocatorSession locatorSession;

  public GetDebugInfoCommand(Message msg, Worker service, LocatorSession locatorSession) {
    super(msg, service);
    this.locatorSession = locatorSession;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    ClientSession client = service.getClientFromMessage(message);
    if(client == null) { return null; }

    DebugInfo debugInfo = new DebugInfo();

    WifiRadioProvider wifiScanner = locatorSession.getWifiScanner();
    if(wifiScanner != null) {
      debugInfo.addData("radioProvider", wifiScanner.describe());
    }

    Bundle b = new Bundle();
    b.putParcelable("debugInfo", debugInfo);

    MessageType dispatchedMsg = MessageType.CLIENT_GET_DEBUGINFO;
    // The message type travels as its enum ordinal in the what field, so sender and receiver must
    // share the same MessageType order.
    Message reply = Message.obtain(null, dispatchedMsg.ordinal());
    reply.setData(b);

    try {
      replyMessenger.send(reply);
    } catch (RemoteException e) {
      // the client is gone, nothing to do
    }

    return null;
  }

}
