/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface, passing values through
 * and returning its result without a cast.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class ParkingTransactionsFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ParkingTransactionsFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
