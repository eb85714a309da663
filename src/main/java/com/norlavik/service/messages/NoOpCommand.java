/*
 * Command that ignores its message and returns at once, with no reply.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;

public class NoOpCommand extends ServiceCommand {

  public NoOpCommand(Message msg, Worker service) {
    super(msg, service);
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    return null;
  }
}
