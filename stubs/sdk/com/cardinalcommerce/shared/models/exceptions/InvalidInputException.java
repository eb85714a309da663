// Stand-in for the 3-D Secure SDK's (Cardinal) invalid-input error, which the copied ButtonCustomization declares;
// the SDK is not served.
package com.cardinalcommerce.shared.models.exceptions;

public class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
