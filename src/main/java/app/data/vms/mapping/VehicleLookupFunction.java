/*
 * Lets a Kotlin one-argument function act as an RxJava Function, delegating each value and
 * returning its result directly.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class VehicleLookupFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public VehicleLookupFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
