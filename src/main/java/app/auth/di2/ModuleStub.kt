/*
 * Declares an empty class with no properties, constructor arguments or methods.
 */
package app.auth.di2

class ModuleStub
