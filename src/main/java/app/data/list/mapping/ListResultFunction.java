/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose apply forwards each value and
 * returns the result uncast.
 */
package app.data.list.mapping;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ListResultFunction implements Function {
   public final Function1 function;

   public ListResultFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
