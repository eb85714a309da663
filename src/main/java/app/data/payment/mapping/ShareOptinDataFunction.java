/*
 * Bridges a Kotlin one-argument function to RxJava's Function interface, with apply forwarding the
 * value and returning the result as is.
 */
package app.data.payment.mapping;

import kotlin.jvm.functions.Function1;

public final class ShareOptinDataFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ShareOptinDataFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
