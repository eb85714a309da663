/*
 * Handles store row clicks: opens the detail page of the presenter's store at the clicked position
 * with R.id.home, then logs an analytics event.
 */
package app.trends.search

import android.view.View
import com.belongi.citycenter.R

class StoreClickHandler(
    val fragment: TrendsSearchFragment
) : Function2<View, Int, Unit> {

    override fun invoke(view: View, position: Int) {
        when (view.id) {
            R.id.layoutSearchStore -> {
                // Nothing opens if navigationContainer is null, but the event is still sent.
                fragment.navigationContainer?.showStoreDetailPage(
                    fragment.createPresenter().getStore(position), R.id.home
                )
                // The analytics action differs for calneDex stores and trend stores.
                fragment.sendAnalyticsEvent(if (fragment.calneDex) R.string.event_action_open_smbu_online_shope else R.string.event_action_open_trend_store)
            }
        }
    }
}
