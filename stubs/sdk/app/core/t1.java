// Stand-in for the messaging SDK's (Braze) internal single-location-request listener, copied under
// this short name.
package app.core;

public interface t1 {
}
