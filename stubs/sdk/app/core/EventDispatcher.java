// Stand-in for the Tealium library's internal message router (legacy Tealium Android library 5.x,
// copied under this name and served by no registry): what its listeners hand their events to.
package app.core;

public interface EventDispatcher {
}
