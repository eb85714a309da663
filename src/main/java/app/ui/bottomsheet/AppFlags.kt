/*
 * Holds a single process-wide mutable flag that stays false until some code sets it.
 */
package app.ui.bottomsheet

object AppFlags {
    var enabled: Boolean = false
}
