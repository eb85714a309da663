/*
 * Three UI kinds, where BOTH is its own constant rather than a combination of NATIVE and HTML.
 */
package app.transport.model;

public enum UiType {
    NATIVE,
    HTML,
    BOTH
}
