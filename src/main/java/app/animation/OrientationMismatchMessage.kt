/*
 * Builds, on each call, a message naming the integer current orientation and the preferred
 * ScreenOrientation when the two differ.
 */
package app.animation

import app.orientation.ScreenOrientation

class OrientationMismatchMessage(
    val currentOrientation: Int,
    val preferredOrientation: ScreenOrientation
) : () -> String {
    override fun invoke(): String =
        "Current orientation $currentOrientation and preferred orientation $preferredOrientation don't match"
}
