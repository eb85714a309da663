// Stand-in for one of the Tealium library's internal events (legacy Tealium Android library 5.x,
// copied under this name and served by no registry): the tag-management page asked for a trace.
package app.core.event;

public class RequestEvent {
    public final String traceId;
    public final boolean joined;

    public RequestEvent(String traceId, boolean joined) {
        this.traceId = traceId;
        this.joined = joined;
    }
}
