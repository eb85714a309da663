/*
 * Zero-argument Kotlin function object whose shared instance returns a new, empty LinkedList on
 * every call.
 */
package app.json2;

import java.util.LinkedList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedListFactory extends Lambda<LinkedList<Object>> implements Function0<LinkedList<Object>> {
  public static final LinkedListFactory instance = new LinkedListFactory();

  public LinkedListFactory() {
    // The argument is the function's arity, zero here.
    super(0);
  }

  @Override // kotlin.jvm.functions.Function0
  public final LinkedList<Object> invoke() {
    return new LinkedList<>();
  }
}
