package app.di.modules

/**
 * The per-activity component that screens read as their presentation component.
 */
interface ActivityCallback {
    /** Sets the target's @Inject fields. */
    fun inject(target: Any)
}
