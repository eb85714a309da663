// Stand-in for the messaging SDK's (Braze) external event messenger (the one the app's listeners
// subscribe to), copied under this short name.
package app.core;

public class x0 extends d2 {
}
