/*
 * Declares Holder, an empty class with no members or body.
 */
package app.util3

class Holder
