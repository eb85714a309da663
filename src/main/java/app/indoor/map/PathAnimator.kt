package app.indoor.map

import android.graphics.PointF
import com.zentario.jmapandroidsdk.astar.ASNode
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject
import kotlin.math.atan2

/**
 * Moves the marker through nodes one segment at a time; needs at least two nodes because run
 * starts at index 1.
 */
class PathAnimator(
    private val nodes: Array<ASNode>,
    private val marker: AnimatedMarker,
    private val completionCallback: AnimatedMarker.PathCompletionCallback
) : Runnable {

    fun animateSegment(nodes: Array<ASNode>, i: Int) {
        val start = nodes[i - 1]
        val end = nodes[i]
        val startPoint = PointF(start.x.toFloat(), start.y.toFloat())
        val endPoint = PointF(end.x.toFloat(), end.y.toFloat())

        // 1. Calculate the angle
        // atan2 gives the angle of the vector (dx, dy).
        // PI/2 (90 degrees) is added to it.
        val rawAngle = atan2(
            (endPoint.y - startPoint.y).toDouble(),
            (endPoint.x - startPoint.x).toDouble()
        ) + (Math.PI / 2)

        // 2. Convert Radians to Degrees for setRotation
        var angleDegrees = Math.toDegrees(rawAngle)

        // 3. Normalize to 0-360
        if (angleDegrees < 0) {
            // Example: dx -1, dy -1 gives -135 + 90 = -45, which becomes 315; the result never
            // reaches 360.
            angleDegrees += 360
        }

        marker.rotation = (angleDegrees).toFloat()


        // The next segment starts only from this completion callback, so segments run strictly in
        // order.
        marker.animateTo(
            PointF(nodes[i].x.toFloat(), nodes[i].y.toFloat()),
            object : MovingObject.MovingObjectCallback {
                override fun onAnimationComplete(pointF: PointF) {
                    if (i + 1 < nodes.size) {
                        animateSegment(nodes, i + 1)
                    } else if (i + 1 >= nodes.size) {
                        completionCallback.onComplete()
                    }
                }

                override fun onLocationChanged(pointF: PointF) {

                }
            }
        )
    }

    override fun run() {
        // Start animating from the first point to the second point
        animateSegment(nodes, 1)
    }

}
