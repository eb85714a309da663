/*
 * Wraps a Kotlin one-argument function for RxJava operators, and apply returns its result untyped
 * and uncast.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class BooleanFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public BooleanFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
