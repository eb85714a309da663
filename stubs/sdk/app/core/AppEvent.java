// Stand-in for the messaging SDK's (Braze) internal logged-event interface, copied under this name
// (r1 is such an event under its short name).
package app.core;

public interface AppEvent {
}
