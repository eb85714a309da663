/*
 * Turns a Kotlin one-argument function into an RxJava Consumer that forwards each item it receives
 * and ignores whatever the function returns.
 */
package app.melrobex.booking.confirm;

import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConfirmConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        int defaultValue = ConfirmAppointmentFragment.DEFAULT_VALUE;
        // Because the constructor stores the function unchecked, a null function fails here, when
        // the first item is delivered.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
