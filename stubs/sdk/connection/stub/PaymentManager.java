// Stand-in for the Samsung Pay SDK's internal timed task (not served by any registry): the
// timeout in ms it is given.
package connection.stub;

public class PaymentManager {
    public final long timeout;

    public PaymentManager(long timeout) {
        this.timeout = timeout;
    }
}
