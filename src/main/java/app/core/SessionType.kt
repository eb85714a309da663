package app.core

/**
 * Two choices: open a session where possible, or never open one.
 */
enum class SessionType {
    /**
     * Open a session where possible.
     */
    OPEN_SESSION,

    /**
     * Do not open a session.
     */
    NO_SESSION
}
