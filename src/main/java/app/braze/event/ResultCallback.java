package app.braze.event;

/**
 * Receives a result on success, or a call on failure.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    /**
     * Failure carries no result or cause.
     */
    void onFailure();
}
