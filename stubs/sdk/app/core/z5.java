// Stand-in for the messaging SDK's (Braze) internal "SDK ready" event, copied under this short name.
package app.core;

public class z5 {
}
