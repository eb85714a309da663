/*
 * Wraps a Kotlin one-argument function as an RxJava Function, returning exactly what the function
 * returns for each input value.
 */
package app.data.payment.mapping;

import kotlin.jvm.functions.Function1;

public final class AccountHolderFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public AccountHolderFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
