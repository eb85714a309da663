// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when a session closed.
package app.core;

public class g5 {
}
