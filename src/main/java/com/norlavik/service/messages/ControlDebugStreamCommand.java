/*
 * Passes the whole incoming message to the debug stream helper, which decides what to do with it;
 * this command neither checks the client nor replies.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.DebugStreamHelper;

public class ControlDebugStreamCommand extends ServiceCommand {

  private final DebugStreamHelper debugStreamHelper;

  public ControlDebugStreamCommand(Message msg, Worker service, DebugStreamHelper debugStreamHelper) {
    super(msg, service);
    this.debugStreamHelper = debugStreamHelper;
  }

  @Override public Void call() { return execute(); }

  public Void execute() {
    debugStreamHelper.handleCommand(message);
    return null;
  }
}
