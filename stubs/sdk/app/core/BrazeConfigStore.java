// Stand-in for the messaging SDK's (Braze) internal request that carries the SDK's state, copied
// under this name (w1 is such a request under its short name).
package app.core;

public interface BrazeConfigStore {
}
