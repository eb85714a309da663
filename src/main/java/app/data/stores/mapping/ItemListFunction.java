/*
 * Wraps a Kotlin one-argument function as an RxJava Function, and apply returns whatever it
 * produces without casting.
 */
package app.data.stores.mapping;

import kotlin.jvm.functions.Function1;

public final class ItemListFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ItemListFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
