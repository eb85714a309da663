/*
 * Lets a Kotlin two-argument function act as an RxJava BiFunction: apply passes both arguments
 * through and returns the function's result as is.
 */
package app.filter.rx;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class BiFunctionAdapter implements BiFunction {
   public final Function2 transform;

   public BiFunctionAdapter(Function2 transform) {
      this.transform = transform;
   }

   @Override
   public final Object apply(Object p0, Object p1) {
      Function2 transform = this.transform;
      return transform.invoke(p0, p1);
   }
}
