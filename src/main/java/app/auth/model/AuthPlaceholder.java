/*
 * Empty class with no fields or methods; instances hold no state.
 */
package app.auth.model;

public class AuthPlaceholder {
}
