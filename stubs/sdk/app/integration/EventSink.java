// Stand-in for the Tealium library's internal message sink (legacy Tealium Android library 5.x,
// copied under this name and served by no registry): send(event), also called dispatch(event),
// hands an event on.
package app.integration;

public interface EventSink {
    void send(Object event);

    default void dispatch(Object event) {
        send(event);
    }
}
