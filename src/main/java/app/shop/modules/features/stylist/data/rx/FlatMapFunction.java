/*
 * Adapts a Kotlin Function1 to an RxJava Function whose result is cast to SingleSource; a mapper
 * result of any other type throws ClassCastException in apply.
 */
package app.shop.modules.features.stylist.data.rx;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FlatMapFunction implements Function {

    public final Function1 mapper;

    public FlatMapFunction(Function1 Function) {
        mapper = Function;
    }

    @Override
    public final Object apply(Object obj) {
        return (SingleSource) this.mapper.invoke(obj);
    }
}
