/*
 * On a click, empties and unfocuses the search box, then hides the keyboard; the passed view is
 * not used.
 */
package app.trends.search

import android.view.View
import android.widget.EditText
import app.ui.util.hideKeyboard
import com.belongi.citycenter.R

class ClearSearchHandler(
    val fragment: TrendsSearchFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {

        fragment.view?.findViewById<EditText>(R.id.editTextSearch)?.text?.clear()
        fragment.view?.findViewById<EditText>(R.id.editTextSearch)?.clearFocus()
        // This is skipped when the fragment has no activity.
        fragment.activity?.let { context ->
            context.hideKeyboard()
        }
    }
}
