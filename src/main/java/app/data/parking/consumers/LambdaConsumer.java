/*
 * Makes a Kotlin one-argument function usable as an RxJava Consumer, calling it once per accepted
 * value and ignoring its result.
 */
package app.data.parking.consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumer implements Consumer {
   public final Function1 function;

   public LambdaConsumer(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
