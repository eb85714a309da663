/*
 * Exposes a Kotlin one-argument function as an RxJava Function, and apply forwards each value and
 * returns the result unchanged.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class VehicleFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public VehicleFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
