// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when the SDK data was wiped.
package app.core;

public class b5 {
}
