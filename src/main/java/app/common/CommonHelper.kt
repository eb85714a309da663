/*
 * Declares an empty helper class with no members, state or behavior.
 */
package app.common

class CommonHelper
