/*
 * Declares an empty object: one shared instance with no members.
 */
package app.core

object SingletonHolder
