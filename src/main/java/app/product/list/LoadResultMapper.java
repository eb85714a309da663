/*
 * Adapts a Kotlin function to an RxJava Function whose output is cast to a Paging LoadResult, so
 * raw load responses can be mapped into pager results.
 */
package app.product.list;

import androidx.paging.PagingSource;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadResultMapper implements Function {
    public final Function1 function;

    public LoadResultMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // A return value that is not a LoadResult fails this cast.
        return (PagingSource.LoadResult) function.invoke(value);
    }
}
