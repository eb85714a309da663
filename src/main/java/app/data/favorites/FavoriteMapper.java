/*
 * Turns a Kotlin one-argument function into an RxJava Function whose apply returns its result cast
 * to Favorite, so an unrelated result throws ClassCastException.
 */
package app.data.favorites;

import com.landerel.maf.data.usecases.favorites.Favorite;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteMapper implements Function {

    public final Function1 function;

    public FavoriteMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Favorite) function.invoke(p0);
    }
}
