/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer, and accept calls it and drops
 * whatever it returns.
 */
package app.data.parking.consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
   public final Function1 function;

   public ActionConsumer(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
