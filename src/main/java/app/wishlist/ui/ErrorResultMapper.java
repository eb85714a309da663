/*
 * Shared stateless mapper that turns a Throwable from an RxJava stream into a Paging
 * LoadResult.Error carrying it, so a failure arrives as an error result.
 */
package app.wishlist.ui;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultMapper implements Function {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override
    public final Object apply(Object value) {
        Throwable th = (Throwable) value;
        Intrinsics.checkNotNullParameter(th, "it");
        return new PagingSource.LoadResult.Error<>(th);
    }
}
