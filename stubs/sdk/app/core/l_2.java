// Stand-in for the messaging SDK's (Braze) internal single-location-request result: a(ok) keeps
// whether the request succeeded.
package app.core;

public class l_2 implements t1 {
    public Boolean succeeded;

    public void a(boolean ok) {
        succeeded = ok;
    }
}
