/*
 * Declares an empty class that has no members and takes no arguments.
 */
package app.auth.di2

class RepositoryModule
