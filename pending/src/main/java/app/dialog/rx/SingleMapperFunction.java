package app.dialog.rx;

import kotlin.jvm.functions.Function1;

import l.a.b0.f_2;
import l.a.y;

public final class SingleMapperFunction implements f_2 {
    public final Function1 mapper;

    @Override
    public final Object apply(Object t) {
        Function1 function1 = this.mapper;
        // The cast throws ClassCastException if the mapper returns another type. A null result
        // passes the cast.
        return (y) function1.invoke(t);
    }

    public SingleMapperFunction(Function1 function1) {
        this.mapper = function1;
    }
}
