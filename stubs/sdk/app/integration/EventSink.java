// Stand-in for the Tealium library's internal message sink (legacy Tealium Android library 5.x,
// copied under this name and served by no registry): send(event), also called dispatch(event),
// hands an event on; subscribe(listener) adds a listener, where the sink takes listeners.
package app.integration;

public interface EventSink {
    void send(Object event);

    default void subscribe(Object listener) {
        throw new UnsupportedOperationException("this sink takes no listeners");
    }

    default void dispatch(Object event) {
        send(event);
    }
}
