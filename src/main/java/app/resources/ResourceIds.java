/*
 * Exposes one resource id in a public static int array.
 */
package app.resources;

public final class ResourceIds {
  public static final int[] resourceIds = new int[] {
    2130903095
  };
}
