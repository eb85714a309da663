/*
 * Exposes a Kotlin one-argument function through RxJava's Function interface, returning its result
 * directly for each input.
 */
package app.data.stores.mapping;

import kotlin.jvm.functions.Function1;

public final class StoreFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public StoreFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
