/*
 * Presents a Kotlin one-argument function as an RxJava Function whose result is checked as a
 * ParkingSummary.
 */
package app.data.parking.consumers;

import com.landerel.maf.data.usecases.parking.ParkingSummary;

import kotlin.jvm.functions.Function1;

public final class ParkingSummaryFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ParkingSummaryFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // A returned object of any other class raises ClassCastException at this cast, but null gets
      // through.
      return (ParkingSummary)this.function.invoke(value);
   }
}
