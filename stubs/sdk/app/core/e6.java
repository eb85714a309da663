// Stand-in for the messaging SDK's (Braze) internal triggered-action companion: b is the default
// priority.
package app.core;

public class e6 {
    public static int b = 0;
}
