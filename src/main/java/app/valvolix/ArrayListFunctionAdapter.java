package app.valvolix;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Used the lambda expression as a function operator.
public final class ArrayListFunctionAdapter implements Function {

    public final Function1 function;

    /**
     * Every value is handed to this lambda unchanged.
     */
    public ArrayListFunctionAdapter(Function1 function) {
        this.function = function;
    }

    /**
     * Whatever the lambda returns becomes the operator's output, with no cast or check.
     */
    @Override
    public final Object apply(Object value) {
        // Call the lambda expression.
        return function.invoke(value);
    }
}
