// Stand-in for the Samsung Pay SDK's internal service connection (not served by any registry);
// ConnectionInfo is the outcome of a failed connection.
package connection.stub;

public class Payload {
    public static class ConnectionInfo {
    }
}
