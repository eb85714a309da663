// Stand-in for the Tealium Kotlin SDK's internal event router interface (copied into the first
// commit under this package and served by no registry).
package app.json2.routing;

public interface EventRouter {
}
