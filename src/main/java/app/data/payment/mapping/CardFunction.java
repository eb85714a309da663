/*
 * Adapts a Kotlin one-argument function to RxJava's Function, with apply requiring that the result
 * be a Card.
 */
package app.data.payment.mapping;

import com.landerel.maf.data.usecases.tps.payment.Card;

import kotlin.jvm.functions.Function1;

public final class CardFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public CardFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // The cast fails with ClassCastException for any non-Card result, while a null result is let
      // through.
      return (Card)this.function.invoke(value);
   }
}
