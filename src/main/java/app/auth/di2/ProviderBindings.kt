/*
 * Declares an empty class with no members or constructor arguments.
 */
package app.auth.di2

class ProviderBindings
