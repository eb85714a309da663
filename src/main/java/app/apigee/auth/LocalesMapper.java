/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose apply returns that function's
 * result cast to Locales, so a different type throws ClassCastException.
 */
package app.apigee.auth;

import com.landerel.maf.data.network.schemas.Locales;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocalesMapper implements Function {

    public final Function1 function;

    public LocalesMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Locales) function.invoke(p0);
    }
}
