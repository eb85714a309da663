// Stand-in for the messaging SDK's (Braze) internal device-location interface.
package app.core;

public interface u1 {
}
