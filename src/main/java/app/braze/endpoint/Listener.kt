/*
 * Declares an empty interface with no members.
 */
package app.braze.endpoint

interface Listener
