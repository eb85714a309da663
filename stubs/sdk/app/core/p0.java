// Stand-in for one of the messaging SDK's (Braze) internal event types, copied under this short
// name: published when a request failed and its data must be kept; a_4 is the request.
package app.core;

public class p0 {
    public final w1 a_4;

    public p0(w1 request) {
        this.a_4 = request;
    }
}
