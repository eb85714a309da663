package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.DebugStreamHelper;

public class ControlDebugStreamCommand extends ServiceCommand {

  private final DebugStreamHelper dispatchHelper;

  public ControlDebugStreamCommand(Message msg, Worker service, DebugStreamHelper dispatchHelper) {
    super(msg, service);
    this.dispatchHelper = dispatchHelper;
  }

  @Override public Void call() { return execute(); }

  public Void execute() {
    // The debug stream helper interprets the message itself; this command adds no checks and no
    // reply.
    dispatchHelper.handleCommand(message);
    return null;
  }
}
