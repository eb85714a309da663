/*
 * Exposes a Kotlin one-argument function as an RxJava Function whose result must be an ArrayList.
 */
package app.data.payment.mapping;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PaymentListFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public PaymentListFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // Any other List implementation returned by the function causes a ClassCastException here;
      // null passes.
      return (ArrayList)this.function.invoke(value);
   }
}
