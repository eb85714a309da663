/*
 * Declares an empty interface with no members, for types to implement.
 */
package app.auth.di2

interface ModuleMarker
