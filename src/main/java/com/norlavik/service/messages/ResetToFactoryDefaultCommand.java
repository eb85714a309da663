/*
 * Resets stored data to factory defaults at a client's request and reports the outcome. Any
 * throwable from stopping the controller or resetting the data is caught and sent back as an
 * IndoorsException with the same message text. The RESET_TO_FACTORY_DEFAULT reply is sent only
 * when both steps complete.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.data.FactoryDataResetter;
import com.norlavik.library.IndoorsException;
import com.norlavik.service.MessageSender;
import com.norlavik.service.MessageType;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class ResetToFactoryDefaultCommand extends ServiceCommand {
  private final LocatorController locatorController;

  public ResetToFactoryDefaultCommand(Message msg, Worker service, LocatorController locatorController) {
    super(msg, service);
    this.locatorController = locatorController;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    MessageType clientResetToFactoryDefault;
    try {
      // The locator controller is stopped before the stored data is reset.
      locatorController.stop();
      FactoryDataResetter.reset();

      clientResetToFactoryDefault = MessageType.RESET_TO_FACTORY_DEFAULT;
      Message.obtain(null, clientResetToFactoryDefault.ordinal());
    } catch (Throwable th) {
      service.sendError(replyMessenger, new IndoorsException(th.getMessage()));
      return null;
    }

    // This dispatch sits outside the try, so an exception raised while sending it is not turned
    // into an error reply.
    MessageSender.dispatchMessage(replyMessenger, clientResetToFactoryDefault, null);

    return null;
  }
}
