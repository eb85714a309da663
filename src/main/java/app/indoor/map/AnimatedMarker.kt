/*
 * Moving map object that starts at x, y, with a callback interface for when a path is finished.
 */
package app.indoor.map

import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject

class AnimatedMarker(x: Float, y: Float) : MovingObject(x, y) {
    interface PathCompletionCallback {
        fun onComplete()
    }
}
