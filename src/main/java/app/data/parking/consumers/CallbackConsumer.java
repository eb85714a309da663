/*
 * Exposes a Kotlin one-argument function as an RxJava Consumer; each accepted value goes to the
 * function, and its result is discarded.
 */
package app.data.parking.consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer {
   public final Function1 function;

   public CallbackConsumer(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
