// Stand-in for the messaging SDK's (Braze) internal trigger event under its readable name (app.core's
// q2 is the same event under its short name): eventName() is its type.
package app.braze.event;

public interface TriggerEvent {
    String eventName();
}
