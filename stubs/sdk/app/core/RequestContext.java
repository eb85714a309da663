// Stand-in for a messaging SDK (Braze) internal request context, copied under this name; nothing
// reads it.
package app.core;

public class RequestContext {
}
