/*
 * Works the same as the other filters click handler: it calls submitFilter with the fragment.
 */
package app.trends.search

import android.view.View

class ShowFiltersSecondClickHandler(
    val fragment: TrendsSearchFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {

        TrendsSearchFragment.submitFilter(fragment)
    }
}
