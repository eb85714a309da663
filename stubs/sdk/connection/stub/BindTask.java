// Stand-in for the Samsung Pay SDK's internal bind task (not served by any registry): the
// connection it binds and how long (ms) it may wait.
package connection.stub;

public class BindTask {
    public final Payload connection;
    public final long timeout;

    public BindTask(Payload connection, long timeout) {
        this.connection = connection;
        this.timeout = timeout;
    }
}
