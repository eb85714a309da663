// Stand-in for the messaging SDK's (Braze) internal triggered-action store interface.
package app.core;

public interface r2 {
}
