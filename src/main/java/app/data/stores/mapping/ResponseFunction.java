/*
 * Presents a Kotlin one-argument function as an RxJava Function that passes each value through and
 * returns its result unchanged.
 */
package app.data.stores.mapping;

import kotlin.jvm.functions.Function1;

public final class ResponseFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ResponseFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
