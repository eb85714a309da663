/*
 * Removes the session that belongs to the message's reply messenger from the worker, without
 * replying to the client.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.ClientSession;
import com.norlavik.service.Worker;

public class RemoveClientCommand extends ServiceCommand {
  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());

  public RemoveClientCommand(Message msg, Worker service) {
    super(msg, service);
  }

  @Override
  public Void call() { return execute(); }
  public Void execute() {
    // unknown clients are ignored
    if (service.hasClient(replyMessenger)){
      // Sessions are keyed by the sender's replyTo messenger, not by any value in the message
      // data.
      ClientSession session = service.getClient(replyMessenger);
      service.removeClient(session);
    }
    return null;
  }
}
