/*
 * Makes a Kotlin one-argument function usable as an RxJava Function, forwarding each value and
 * returning the result as is.
 */
package app.data.vms.mapping;

import kotlin.jvm.functions.Function1;

public final class CardInfoFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public CardInfoFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
