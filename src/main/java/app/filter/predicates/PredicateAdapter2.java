/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate; test casts the result to
 * Boolean and unboxes it, so it must be non-null.
 */
package app.filter.predicates;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter2 implements Predicate {
   public final Function1 predicate;

   public PredicateAdapter2(Function1 predicate) {
      this.predicate = predicate;
   }

   @Override
   public final boolean test(Object p0) {
      Function1 predicate = this.predicate;
      return (Boolean)predicate.invoke(p0);
   }
}
