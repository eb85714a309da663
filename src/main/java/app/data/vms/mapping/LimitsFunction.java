/*
 * Bridges a Kotlin one-argument function into RxJava's Function, with apply delegating each value
 * and returning its output.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class LimitsFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public LimitsFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
