/*
 * Turns a Kotlin one-argument function into an RxJava Function that returns whatever the function
 * yields for each value.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class VehicleFlagFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public VehicleFlagFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
