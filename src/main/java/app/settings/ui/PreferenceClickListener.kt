/*
 * Click callback that forwards the tapped position to the presenter's sub-category toggle; the
 * view argument is unused.
 */
package app.settings.ui

import android.view.View

class PreferenceClickListener(private val fragment:PreferencesFragment) : (View, Int)->Unit {

    override fun invoke(view: View, pos: Int)  {
        fragment.presenter.onSubCategoryToggled(pos)
    }
}
