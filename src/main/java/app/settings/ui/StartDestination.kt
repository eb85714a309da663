/*
 * The two screens a flow can begin at: the profile screen or the home screen.
 */
package app.settings.ui

enum class StartDestination {
    PROFILE, HOME
}
