/*
 * Adapts a Kotlin Function1 to an RxJava mapping Function whose apply returns invoke's result cast
 * to HomeContainerSchema.
 */
package app.home;

import com.landerel.maf.data.network.schemas.HomeContainerSchema;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerSchemaMapper implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // A result of any other type throws ClassCastException here, while a null result passes
        // the cast unchanged.
        return (HomeContainerSchema) tmp0.invoke(obj);
    }

    public ContainerSchemaMapper(Function1 function) {
        this.function = function;
    }
}
