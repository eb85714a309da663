/*
 * The two target environments; SdkConfig defaults to PRODUCTION.
 */
package app.transport.model;

public enum Environment {
    STAGING,
    PRODUCTION
}
