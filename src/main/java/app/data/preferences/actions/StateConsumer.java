/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer that invokes it per value and
 * ignores the result.
 */
package app.data.preferences.actions;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class StateConsumer implements Consumer {
   public final Function1 function;

   public StateConsumer(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
