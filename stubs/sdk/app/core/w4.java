// Stand-in for the messaging SDK's (Braze) internal "server configuration received" event: a_4.
package app.core;

public class w4 {
    public final v4 a_4;

    public w4(v4 config) {
        this.a_4 = config;
    }
}
