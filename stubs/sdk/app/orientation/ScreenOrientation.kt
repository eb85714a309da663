// Stand-in for the messaging SDK's (Braze) in-app message orientation, which the copied
// app/animation/OrientationMismatchMessage prints; the SDK's internals are not served.
package app.orientation

enum class ScreenOrientation {
    ANY, PORTRAIT, LANDSCAPE
}
