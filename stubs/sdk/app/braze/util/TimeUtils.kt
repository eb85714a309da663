// Stand-in for the messaging SDK's (Braze) time helper under this name (served by no registry).
package app.braze.util

object TimeUtils {
    fun nowSeconds(): Long = System.currentTimeMillis() / 1000L
}
