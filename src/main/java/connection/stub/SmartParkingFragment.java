/*
 * Pairs a payload with a timeout, which is passed to the PaymentManager superclass.
 */
package connection.stub;

public class SmartParkingFragment extends PaymentManager {
    public final Payload payload;

    /**
     * Constructor
     */
    public SmartParkingFragment(final Payload payload, long timeout) {
        super(timeout);
        this.payload = payload;
    }
}
