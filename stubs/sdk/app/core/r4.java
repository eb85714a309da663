// Stand-in for the messaging SDK's (Braze) internal custom-event type, copied under this short name.
package app.core;

public class r4 {
    public final String name;

    public r4(String name) {
        this.name = name;
    }
}
