// Stand-in for the messaging SDK's (Braze) internal in-app message rate limiter interface.
package app.core;

public interface u2 {
}
