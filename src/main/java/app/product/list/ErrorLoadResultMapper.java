/*
 * Shared stateless mapper that turns a Throwable from an RxJava stream into a Paging
 * LoadResult.Error carrying it, so a failure arrives as an error result.
 */
package app.product.list;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoadResultMapper implements Function {
    public static final ErrorLoadResultMapper INSTANCE = new ErrorLoadResultMapper();

    @Override
    public final Object apply(Object value) {
        Throwable th = (Throwable) value;
        Intrinsics.checkNotNullParameter(th, "it");
        return new PagingSource.LoadResult.Error<>(th);
    }
}
