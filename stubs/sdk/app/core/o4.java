// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when a flush succeeded.
package app.core;

public class o4 {
}
