/*
 * Wraps a Kotlin one-argument function as an RxJava Function: apply invokes it and casts the
 * result to Category, so a different result type throws ClassCastException.
 */
package app.data.categories;

import com.landerel.maf.data.usecases.categories.Category;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryMapper implements Function {

    public final Function1 function;

    public CategoryMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Category) function.invoke(p0);
    }
}
