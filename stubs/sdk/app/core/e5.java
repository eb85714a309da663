// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when a session opened.
package app.core;

public class e5 {
}
