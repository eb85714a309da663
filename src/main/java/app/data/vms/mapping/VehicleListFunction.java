/*
 * Wraps a Kotlin one-argument function so RxJava operators can call it through Function.apply,
 * returning its uncast result.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class VehicleListFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public VehicleListFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
