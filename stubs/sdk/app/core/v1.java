// Stand-in for the messaging SDK's (Braze) internal manager interface, copied under this short
// name: what the central manager hands its events and user updates to.
package app.core;

public interface v1 {
}
