/*
 * Outcome of a save attempt: either stored, or passed over without storing.
 */
package app.settings.ui

enum class SaveResult {
    SAVED,
    SKIPPED,
}
