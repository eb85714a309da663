package app.braze.event;

/**
 * Receives events of type T.
 */
public interface EventListener2<T> {

    /**
     * Implementations receive one event per call.
     */
    void onEvent(T obj);
}
