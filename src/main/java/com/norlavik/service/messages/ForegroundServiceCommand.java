/*
 * Moves the hosting service into or out of the foreground according to the boolean flag in the
 * message. Going to the foreground needs the fully qualified name of a class. That class is loaded
 * by name and given to the notification factory, which builds the notification passed to
 * startForeground; a missing or empty name ends the command without any change.
 */
package com.norlavik.service.messages;

import android.app.Notification;
import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.NotificationFactory;

public class ForegroundServiceCommand extends ServiceCommand {

  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());

  public ForegroundServiceCommand(Message msg, Worker service) {
    super(msg, service);
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    boolean foreground = message.getData().getBoolean("flag");

    if(foreground) {
      String clsName = message.getData().getString("class_name");
      // without a class for the notification the service cannot go to the foreground
      if(clsName == null || clsName.isEmpty()) {
        return null;
      }

      Class cls = null;
      try {
        cls = Class.forName(clsName);
      } catch (ClassNotFoundException e) {
        // An unknown class name is not reported back to the client; it ends the command with an
        // unchecked exception.
        throw new RuntimeException(e);
      }

      Notification notification = NotificationFactory.createNotification(service.getApplicationContext(), cls);
      service.startForeground(1990,  notification);

    } else {
      service.stopForeground(true);
    }
    return null;
  }
}
