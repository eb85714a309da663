/*
 * Base of the message commands: it keeps the incoming message, the worker and the sender's replyTo
 * messenger from construction onward. Its call simply runs execute, so a command can be submitted
 * wherever a Callable is accepted.
 */
package com.norlavik.service.messages;

import android.os.Message;
import android.os.Messenger;

import com.norlavik.service.Worker;

import java.util.concurrent.Callable;

public abstract class ServiceCommand implements Callable<Void> {
  public final Worker service;
  public final Message message;
  public final Messenger replyMessenger;

  public ServiceCommand(Message msg, Worker service) {
    this.service = service;
    this.message = msg;
    replyMessenger = msg.replyTo;
  }

  @Override public Void call() { return execute(); }
  public abstract Void execute();

  public String getString2(Message msg, String key) {
    return msg.getData().getString(key);
  }

}
