// Stand-in for the messaging SDK's (Braze) internal trigger event (what can start an in-app
// message), copied under this short name: its type, e.g. "open", "custom_event" or "content_cards".
package app.core;

public class q2 implements app.braze.event.TriggerEvent {
    public final String type;

    public q2(String type) {
        this.type = type;
    }
}
