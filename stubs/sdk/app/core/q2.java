// Stand-in for the messaging SDK's (Braze) internal trigger event (what can start an in-app
// message), copied under this short name: its type, e.g. "open", "custom_event" or "content_cards",
// and the name of the custom event or product it is about, if any.
package app.core;

public class q2 implements app.braze.event.TriggerEvent {
    public final String type;
    public final String name;

    public q2(String type) {
        this(type, null);
    }

    public q2(String type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String eventName() {
        return type;
    }
}
