/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; accept forwards every received
 * value to it, discarding the function's return value.
 */
package app.filter.stores;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter3 implements Consumer {
   public final Function1 action;

   public ConsumerAdapter3(Function1 action) {
      this.action = action;
   }

   @Override
   public final void accept(Object p0) {
      Function1 action = this.action;
      action.invoke(p0);
   }
}
