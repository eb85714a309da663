package app.rx.mapping2;

import app.ui.base.UiState;
import kotlin.jvm.functions.Function1;
import l.a.b0.f_2;
import o.t.c.m_2;

/**
 * Adapts a Kotlin Function1 to f_2 by passing each item to that function.
 */
public final class MapFunction13 implements f_2 {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        Function1 function1 = this.function;
        m_2.g(function1, "$tmp0");
        // The cast throws ClassCastException if the function returns anything but a UiState. A
        // null result passes through, unchanged.
        return (UiState) function1.invoke(t);
    }

    public MapFunction13(Function1 function1) {
        this.function = function1;
    }
}
