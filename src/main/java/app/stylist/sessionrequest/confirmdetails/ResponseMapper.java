/*
 * Adapts a Kotlin one-argument function to an RxJava Function and returns its result cast to Unit,
 * so a side-effecting function can serve as a mapping step.
 */
package app.stylist.sessionrequest.confirmdetails;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper implements Function {
    public final Function1 function;

    public ResponseMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        Function1 function = this.function;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Any result other than Unit or null throws ClassCastException.
        return (Unit) function.invoke(value);
    }
}
