/*
 * Button callback that tells the fragment's presenter the user pressed done; the view is unused.
 */
package app.settings.ui

import android.view.View

class PreferencesButtonClickListener(private val fragment:PreferencesFragment) : (View)->Unit {

    override fun invoke(view: View) {
        fragment.presenter.onDoneClicked()
    }
}
