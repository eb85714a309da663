/*
 * Makes a Kotlin one-argument function usable where RxJava expects a Function, returning its
 * result without any cast.
 */
package app.data.payment.mapping;

import kotlin.jvm.functions.Function1;

public final class ShareMemberDetailsFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public ShareMemberDetailsFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
