package app.braze.event;

/**
 * Default implementation of the ResultCallback
 *
 */
public class DefaultResultCallback<T> implements ResultCallback<T> {

    /**
     * Both methods do nothing, so subclasses override only what they need.
     */
    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onFailure() {

    }
}
