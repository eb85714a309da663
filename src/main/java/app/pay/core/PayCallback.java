/*
 * Marker interface with no methods; PayRegistry holds one instance statically.
 */
package app.pay.core;

public interface PayCallback {
}
