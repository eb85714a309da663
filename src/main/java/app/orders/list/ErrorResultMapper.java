/*
 * Turns an RxJava error into a Paging LoadResult.Error, so a failed page load can be returned as a
 * value instead of ending the stream; one shared instance serves every caller.
 */
package app.orders.list;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultMapper implements Function {
    public static final ErrorResultMapper instance = new ErrorResultMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        return new PagingSource.LoadResult.Error(th);
    }
}
