/*
 * Supplies the fixed message used when both current and preferred orientation are landscape.
 */
package app.animation

object LandscapeOrientationMessage : () -> String {
    override fun invoke(): String = "Current and preferred orientation are landscape."
}
