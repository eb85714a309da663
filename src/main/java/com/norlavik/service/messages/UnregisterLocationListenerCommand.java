/*
 * Forwards the message to the client message handler's listener removal, which reads what it needs
 * from the message; this command neither checks the client nor replies.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.ClientMessageHandler;

public class UnregisterLocationListenerCommand extends ServiceCommand {

  public ClientMessageHandler clientMessageHandler;

  public UnregisterLocationListenerCommand(Message msg, Worker service, ClientMessageHandler clientMessageHandler) {
    super(msg, service);
    this.clientMessageHandler = clientMessageHandler;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    clientMessageHandler.handleRemoveListener(message);
    return null;
  }

}
