package connection.stub;

/** Card request base: the card brands a payment accepts. */
public class BaseCardRequest {

    public enum Options {
        VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER
    }

    /** The SDK levels a field is available from. */
    public enum ApiVersion {
        LEVEL_1_4
    }
}
