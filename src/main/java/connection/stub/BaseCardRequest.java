package connection.stub;

/** Card request base: the card brands a payment accepts. */
public class BaseCardRequest {

    public enum Options {
        VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER
    }
}
