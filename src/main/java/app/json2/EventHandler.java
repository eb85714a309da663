/*
 * Plugin that handles an Event2 through a suspend-style coroutine call.
 */
package app.json2;

import app.event.Event2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventHandler extends EventPlugin {
  Object handle(Event2 event2, Continuation<? super Unit> continuation);
}
