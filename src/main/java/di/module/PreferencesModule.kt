/*
 * Empty class with no members or constructor parameters.
 */
package di.module

class PreferencesModule
