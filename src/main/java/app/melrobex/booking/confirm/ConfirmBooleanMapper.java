/*
 * Adapts a Kotlin function to an RxJava mapping Function whose result is cast to Boolean, so it
 * can serve as a true-or-false mapping step in a reactive chain.
 */
package app.melrobex.booking.confirm;

import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmBooleanMapper implements Function {
    public final Function1 function;

    public ConfirmBooleanMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        int defaultValue = ConfirmAppointmentFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A non-Boolean result throws ClassCastException here, while a null result passes the cast
        // unchanged.
        return (Boolean) function1.invoke(obj);
    }
}
