// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when a new server configuration arrived.
package app.core;

public class j3 {
}
