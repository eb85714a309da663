/*
 * Shared RxJava function that passes a Throwable to ErrorModelMapper.INSTANCE and turns the
 * returned source into an Observable with toObservable. This gives an error handler a replacement
 * stream to emit.
 */
package app.dialog.rx;

import com.dranotix.core.extensions.rx.ErrorModelMapper;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ErrorToSingleMapper implements Function<Throwable, ObservableSource<Object>> {
    public static final ErrorToSingleMapper INSTANCE = new ErrorToSingleMapper();

    public ErrorToSingleMapper() {
    }

    @Override
    public final ObservableSource<Object> apply(Throwable error) {
        Throwable th = (Throwable) error;
        return (ObservableSource) ErrorModelMapper.INSTANCE.invoke(th).toObservable();
    }
}
