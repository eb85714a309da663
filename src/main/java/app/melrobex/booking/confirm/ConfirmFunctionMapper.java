/*
 * Adapts a Kotlin function to an RxJava mapping Function whose result is cast to Unit, so a
 * side-effect-only function can serve as a mapping step.
 */
package app.melrobex.booking.confirm;

import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmFunctionMapper implements Function {
    public final Function1 function;

    public ConfirmFunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        int defaultValue = ConfirmAppointmentFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // Any non-Unit result throws ClassCastException; a null result passes the cast and is
        // returned as null.
        return (Unit) function1.invoke(obj);
    }
}
