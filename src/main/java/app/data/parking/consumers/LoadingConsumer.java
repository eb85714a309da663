/*
 * Wraps a Kotlin one-argument function in an RxJava Consumer; accept forwards the value and the
 * function's return value is not used.
 */
package app.data.parking.consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LoadingConsumer implements Consumer {
   public final Function1 function;

   public LoadingConsumer(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
