/*
 * Predicate that ignores its Boolean argument and always returns true.
 */
package app.indoor.map

object AlwaysTrueFilter : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean) = true
}
