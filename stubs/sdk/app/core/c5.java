// Stand-in for the messaging SDK's (Braze) internal session id, copied under this short name.
package app.core;

public class c5 {
    public final String id;

    public c5(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
