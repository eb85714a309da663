/*
 * Declares an empty public class with no members or behaviour.
 */
package i.b.a;

public class a {
}
