// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when an in-flight request ended.
package app.core;

public class x5 {
}
