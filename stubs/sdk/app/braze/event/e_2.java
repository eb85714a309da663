// Stand-in for the messaging SDK's (Braze) internal event-subscriber interface, copied into the
// first commit under this short name and served by no registry: a(event) receives each event
// published to the subscriber's event type.
package app.braze.event;

public interface e_2 {
    void a(Object event);
}
