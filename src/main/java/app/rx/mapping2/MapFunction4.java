package app.rx.mapping2;

import app.ui.base.UiState;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to Function by passing each item to that function.
 */
public final class MapFunction4 implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The cast throws ClassCastException if the function returns anything but a UiState. A
        // null result passes through.
        return (UiState) function1.invoke(t);
    }

    public MapFunction4(Function1 function1) {
        this.function = function1;
    }
}
