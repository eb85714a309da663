// Stand-in for the messaging SDK's (Braze) internal event types, copied under this name and served by
// no registry: only the types the copied files name.
package app.core

enum class EventType {
    PUSH_ACTION_BUTTON_CLICKED
}
