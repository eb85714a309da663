package app.stylist.rx;

import io.reactivex.functions.Function;

import app.ui.base.UiState;

import kotlin.jvm.functions.Function1;

public final class ObservableMapFunction implements Function {

    public final Function1 mapper;

    public ObservableMapFunction(Function1 Function) {
        mapper = Function;
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException if the mapper returns anything but a UiState; RxJava map also
        // rejects a null result.
        return (UiState) this.mapper.invoke(obj);
    }
}
