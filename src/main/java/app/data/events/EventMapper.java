/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply returns the function's result
 * cast to Event, throwing ClassCastException on any other type.
 */
package app.data.events;

import com.landerel.maf.data.usecases.home.Event;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventMapper implements Function {

    public final Function1 function;

    public EventMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Event) function.invoke(p0);
    }
}
