package app.stylist.rx;

import io.reactivex.functions.Function;

import app.ui.base.ApiResponseState;

import kotlin.jvm.functions.Function1;

public final class ObservableMapFunction implements Function<Object, Object> {

    public final Function1 mapper;

    public ObservableMapFunction(Function1 Function) {
        mapper = Function;
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException if the mapper returns anything but an ApiResponseState; RxJava map also
        // rejects a null result.
        return (ApiResponseState) this.mapper.invoke(obj);
    }
}
