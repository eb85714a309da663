// Stand-in for the messaging SDK's (Braze) internal session state, copied under this short name.
package app.core;

public enum f5 {
    NO_SESSION, OPEN_SESSION
}
