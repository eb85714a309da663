package app.transport.config;

/**
 * The outcome a validation listener is told about; its callers read none of its members.
 */
public class ValidationResult {
}
