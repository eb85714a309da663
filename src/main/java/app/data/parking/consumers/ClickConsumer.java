/*
 * Turns a Kotlin one-argument function into an RxJava Consumer that invokes it per value and
 * ignores the returned object.
 */
package app.data.parking.consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ClickConsumer implements Consumer {
   public final Function1 function;

   public ClickConsumer(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
