/*
 * On a click, zeroes the filter count, re-queries with just the trimmed search text and logs a
 * reset analytics event.
 */
package app.trends.search

import android.view.View
import android.widget.EditText
import app.databinding.FragmentTrendsSearchBinding
import com.belongi.citycenter.R

class ResetSearchHandler(
    val fragment: TrendsSearchFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        (fragment.binding as FragmentTrendsSearchBinding).filterCount = 0
        // No filter list is passed, so results depend on the text alone.
        fragment.createPresenter().updateQuery(fragment.view?.findViewById<EditText>(R.id.editTextSearch )?.text.toString().trim(),
            fragment.calneDex, fragment.campaignId)
        fragment.sendAnalyticsEvent(R.string.event_action_reset_button)
    }
}
