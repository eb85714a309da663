/*
 * Callback for setup completion and for a validation result with its error message.
 */
package app.transport.callback;

import app.transport.config.ValidationResult;

public interface ValidationListener {
    void onSetupCompleted(String setupResult);

    void onValidated(ValidationResult status, String errorMsg);
}
