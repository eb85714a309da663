/*
 * Adapts a Kotlin one-argument function to RxJava's Function, and apply insists that the result be
 * a StoreExtendedProperties.
 */
package app.data.stores.mapping;

import com.landerel.maf.data.usecases.stores.StoreExtendedProperties;

import kotlin.jvm.functions.Function1;

public final class StoreExtendedPropertiesFunction implements io.reactivex.functions.Function {
   public final Function1 function;

   public StoreExtendedPropertiesFunction(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // A non-null result of any other class throws ClassCastException here, so mismatches surface
      // in the stream at this map step.
      return (StoreExtendedProperties)this.function.invoke(value);
   }
}
