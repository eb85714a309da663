package app.bottomsheet

/**
 * Receives dismiss and cancel events from a [BaseBindingDialogFragment].
 */
interface DialogListener {
    /**
     * Takes no arguments, so the dialog that fired it is not identified.
     */
    fun onDismissed()
    fun onCancelled()
}
