// Stand-in for the messaging SDK's (Braze) internal network request interface, copied under this
// name (w1 is such a request under its short name).
package app.core;

public interface NetworkRequest {
}
