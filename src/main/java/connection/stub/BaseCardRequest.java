package connection.stub;

import android.os.Bundle;

/** Card request base: the card brands a payment accepts, the card's type and its extras. */
public class BaseCardRequest {
    public String cardType;
    public Bundle extras;

    public BaseCardRequest() {
    }

    public BaseCardRequest(String cardType, Bundle extras) {
        this.cardType = cardType;
        this.extras = extras;
    }

    public enum Options {
        VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER
    }

    /** The SDK levels a field is available from. */
    public enum ApiVersion {
        LEVEL_1_4
    }
}
