/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; accept passes each received value to
 * it and drops its return value.
 */
package app.filter.subfilter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
   public final Function1 action;

   public ConsumerAdapter(Function1 action) {
      this.action = action;
   }

   @Override
   public final void accept(Object p0) {
      Function1 action = this.action;
      action.invoke(p0);
   }
}
