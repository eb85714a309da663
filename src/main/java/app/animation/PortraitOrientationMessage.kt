/*
 * Supplies the fixed message used when both orientations are portrait.
 */
package app.animation

object PortraitOrientationMessage : () -> String {
    override fun invoke(): String = "Current and preferred orientation are portrait."
}
