// Stand-in for androidx.room.RxRoom (room-rxjava2, not served by the registries here; room-runtime is):
// only createSingle, as the generated DAOs call it. Like Room's, the Single runs the query when
// subscribed and fails with EmptyResultSetException when the query gives null.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
