/*
 * Operations the preferences presenter calls on its screen, beyond showing progress.
 */
package app.settings.ui

import app.holder.consumer.ProgressView

interface PreferencesView: ProgressView {
    fun showLoginScreen()
    fun setupAdapter()
    fun disableDoneButton()
    fun enableDoneButton()
    fun onPreferencesSaved()

    fun isEditMode(): Boolean
}
