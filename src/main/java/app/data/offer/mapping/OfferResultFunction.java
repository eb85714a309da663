/*
 * Bridges a Kotlin one-argument function into RxJava's Function interface, with apply forwarding
 * each value and returning its result unchanged.
 */
package app.data.offer.mapping;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class OfferResultFunction implements Function {
   public final Function1 function;

   public OfferResultFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
