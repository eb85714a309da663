/*
 * Callback that receives a validation result, the Context it applies to, and an error message.
 */
package app.transport.callback;

import android.content.Context;

import app.transport.config.ValidationResult;

public interface ContextValidationListener {
    void onValidated(Context context, ValidationResult status, String errorMsg);
}
