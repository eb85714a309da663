/*
 * Turns a Kotlin one-argument function into an RxJava Function whose apply returns the function's
 * result cast to ConfigPlatform, throwing ClassCastException for any other type.
 */
package app.data.repository;

import com.landerel.maf.data.network.schemas.ConfigPlatform;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigPlatformMapper implements Function {

    public final Function1 function;

    public ConfigPlatformMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ConfigPlatform) function.invoke(p0);
    }
}
