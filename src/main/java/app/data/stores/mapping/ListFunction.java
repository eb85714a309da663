/*
 * Lets a Kotlin one-argument function serve as an RxJava Function, forwarding each value and
 * returning the function's result.
 */
package app.data.stores.mapping;

import kotlin.jvm.functions.Function1;

public final class ListFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ListFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
