/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply invokes it and casts the
 * result to ParkingReservationModel, throwing ClassCastException if it is another type.
 */
package app.data.repository;

import com.landerel.maf.data.usecases.ParkingReservationModel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingReservationMapper implements Function {

    public final Function1 function;

    public ParkingReservationMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ParkingReservationModel) function.invoke(p0);
    }
}
